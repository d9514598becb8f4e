/*
 * Binds a linear-layout panel to a Button, a CheckBox, six SelectionView options and a header
 * wrapped in ToolbarProgressBinding. A one-argument inflate forwards to the three-argument one
 * with no parent, and that form inflates the layout resource, optionally attaches it and calls
 * bind. bind resolves the children by id in ascending order, wraps the header last, and only then
 * constructs the binding; if any child is absent it throws instead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.supersonic.evvaria.util.ui.SelectionView;

import androidx.viewbinding.ViewBindings;

public final class OptionsPanelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final SelectionView optionFive;

  @NonNull
  public final SelectionView optionFour;

  @NonNull
  public final SelectionView optionOne;

  @NonNull
  public final SelectionView optionSix;

  @NonNull
  public final SelectionView optionThree;

  @NonNull
  public final SelectionView optionTwo;

  @NonNull
  public final ToolbarProgressBinding header;

  /**
   * Six SelectionView parameters sit side by side, so calls must keep bind's lookup order. The
   * compiler will not catch two of them swapped.
   */
  private OptionsPanelBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull CheckBox checkBox, @NonNull SelectionView optionFive,
      @NonNull SelectionView optionFour, @NonNull SelectionView optionOne,
      @NonNull SelectionView optionSix, @NonNull SelectionView optionThree,
      @NonNull SelectionView optionTwo, @NonNull ToolbarProgressBinding header) {
    this.rootView = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.optionFive = optionFive;
    this.optionFour = optionFour;
    this.optionOne = optionOne;
    this.optionSix = optionSix;
    this.optionThree = optionThree;
    this.optionTwo = optionTwo;
    this.header = header;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent with attaching off, so the root gets no layout params from a
    // container and addView is never called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the call returns the panel root for bind. Adding it afterwards requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(2131492930, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing is reported by name.
    int id;
    missingId: {
      id = 2131296446;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131296483;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131296551;
      SelectionView optionFive = ViewBindings.findChildViewById(rootView, id);
      if (optionFive == null) {
        break missingId;
      }

      id = 2131296552;
      SelectionView optionFour = ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      id = 2131296553;
      SelectionView optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = 2131296554;
      SelectionView optionSix = ViewBindings.findChildViewById(rootView, id);
      if (optionSix == null) {
        break missingId;
      }

      id = 2131296555;
      SelectionView optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      // The five options above use consecutive ids starting at 2131296551, while this one uses
      // 2131297271. It is still checked before the header, so if both are absent this id is the
      // one reported.
      id = 2131297271;
      SelectionView optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      View header;
      id = 2131297301;
      header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wrapping happens only after the header view was found, so ToolbarProgressBinding.bind
      // never receives null from here.
      ToolbarProgressBinding _header = ToolbarProgressBinding.bind(header);

      // Requires the root to be a LinearLayout; the cast runs only after every child lookup
      // succeeded.
      return new OptionsPanelBinding((LinearLayout) rootView, button, checkBox, optionFive,
          optionFour, optionOne, optionSix, optionThree, optionTwo, _header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
