/*
 * Binds a linear-layout form to eighteen required children: two TextViews, one ImageView, a
 * button, three LinearLayouts, ten SelectionViews and a footer wrapped in its own binding. Only
 * the three-argument inflate is offered, so callers always choose the parent and whether to
 * attach. inflate creates the root from a layout resource and passes it to bind. bind resolves
 * every child by id and then builds the binding in one constructor call, after which no field
 * changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.supersonic.evvaria.util.ui.SelectionView;

import androidx.viewbinding.ViewBindings;

public final class DetailFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ButtonTextViewBinding footer;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final SelectionView optionEight;

  @NonNull
  public final SelectionView optionFive;

  @NonNull
  public final SelectionView queenCustomIdentification;

  @NonNull
  public final SelectionView optionNine;

  @NonNull
  public final SelectionView optionOne;

  @NonNull
  public final SelectionView optionSeven;

  @NonNull
  public final SelectionView optionSix;

  @NonNull
  public final SelectionView optionTen;

  @NonNull
  public final SelectionView optionThree;

  @NonNull
  public final SelectionView queenLine;

  @NonNull
  public final LinearLayout section;

  /**
   * Parameters follow the order in which bind looks children up, not the order of the field
   * declarations. Ten of them share the SelectionView type, so swapping two arguments would still
   * compile but would point fields at the wrong views.
   */
  private DetailFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBottom,
      @NonNull MaterialButton button, @NonNull ButtonTextViewBinding footer,
      @NonNull SelectionView optionEight, @NonNull TextView caption,
      @NonNull SelectionView optionFive, @NonNull LinearLayout layoutTop,
      @NonNull SelectionView queenCustomIdentification, @NonNull SelectionView optionNine,
      @NonNull SelectionView optionOne, @NonNull SelectionView optionSeven,
      @NonNull SelectionView optionSix, @NonNull SelectionView optionTen,
      @NonNull SelectionView optionThree, @NonNull SelectionView queenLine,
      @NonNull TextView title, @NonNull ImageView icon,
      @NonNull LinearLayout section) {
    this.rootView = rootView;
    this.caption = caption;
    this.footer = footer;
    this.button = button;
    this.icon = icon;
    this.title = title;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.optionEight = optionEight;
    this.optionFive = optionFive;
    this.queenCustomIdentification = queenCustomIdentification;
    this.optionNine = optionNine;
    this.optionOne = optionOne;
    this.optionSeven = optionSeven;
    this.optionSix = optionSix;
    this.optionTen = optionTen;
    this.optionThree = optionThree;
    this.queenLine = queenLine;
    this.section = section;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off here so the call returns the form's own root rather than the parent. Adding
    // the root by hand afterwards keeps that root for bind, and it requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(2131493019, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing is reported by name.
    int id;
    // A break leaves the labeled block with id still holding the id that just failed, and the code
    // after the block turns that id into a resource name. Only reaching the return skips the
    // throw.
    missingId: {
      id = 2131296531;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = 2131296578;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The footer is looked up as a plain View and passed to ButtonTextViewBinding.bind. The
      // resulting binding, not the raw view, is what the footer field holds.
      View footer;
      id = 2131296832;
      footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ButtonTextViewBinding _footer = ButtonTextViewBinding.bind(footer);

      // Ids are tried in ascending numeric order, so if both 2131297106 and 2131297130 are absent,
      // the first break happens at 2131297106 and that name is the one reported.
      id = 2131297106;
      SelectionView optionEight = ViewBindings.findChildViewById(rootView, id);
      if (optionEight == null) {
        break missingId;
      }

      id = 2131297108;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = 2131297110;
      SelectionView optionFive = ViewBindings.findChildViewById(rootView, id);
      if (optionFive == null) {
        break missingId;
      }

      id = 2131297111;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = 2131297115;
      SelectionView queenCustomIdentification = ViewBindings.findChildViewById(rootView, id);
      if (queenCustomIdentification == null) {
        break missingId;
      }

      id = 2131297117;
      SelectionView optionNine = ViewBindings.findChildViewById(rootView, id);
      if (optionNine == null) {
        break missingId;
      }

      id = 2131297120;
      SelectionView optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = 2131297122;
      SelectionView optionSeven = ViewBindings.findChildViewById(rootView, id);
      if (optionSeven == null) {
        break missingId;
      }

      id = 2131297124;
      SelectionView optionSix = ViewBindings.findChildViewById(rootView, id);
      if (optionSix == null) {
        break missingId;
      }

      id = 2131297126;
      SelectionView optionTen = ViewBindings.findChildViewById(rootView, id);
      if (optionTen == null) {
        break missingId;
      }

      id = 2131297128;
      SelectionView optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = 2131297130;
      SelectionView queenLine = ViewBindings.findChildViewById(rootView, id);
      if (queenLine == null) {
        break missingId;
      }

      id = 2131297132;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131297133;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297134;
      LinearLayout section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      // Casting requires the form's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all eighteen children were found.
      return new DetailFormBinding((LinearLayout) rootView, layoutBottom, button, _footer,
          optionEight, caption, optionFive, layoutTop, queenCustomIdentification, optionNine, optionOne,
          optionSeven, optionSix, optionTen, optionThree, queenLine, title, icon,
          section);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message. The
    // exception is a NullPointerException even though the cause is a missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
