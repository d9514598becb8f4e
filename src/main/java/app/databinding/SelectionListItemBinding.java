/*
 * Binds the selection_list_item layout: a title text, a content layout, seven selection views and
 * a header wrapped as a CheckBoxItemBinding, under a LinearLayout root. The single inflate
 * overload inflates detached, attaches on request and calls bind. bind resolves every view by id,
 * starting with the title, and returns the binding only when all are found. The first absent id
 * ends it with a NullPointerException carrying that id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.SelectionView;

import androidx.viewbinding.ViewBindings;

public final class SelectionListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under content_layout; the selection views are looked up from the root, not from inside
   * this layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SelectionView selectionFive;

  @NonNull
  public final SelectionView selectionFour;

  @NonNull
  public final SelectionView selectionOne;

  @NonNull
  public final SelectionView selectionSeven;

  @NonNull
  public final SelectionView selectionSix;

  @NonNull
  public final SelectionView selectionThree;

  @NonNull
  public final SelectionView selectionTwo;

  /**
   * Wraps the header view; its inner checkbox views are bound by CheckBoxItemBinding.
   */
  @NonNull
  public final CheckBoxItemBinding headerItem;

  /**
   * Although it is the last field and constructor parameter, titleText is the first view bind
   * looks up.
   */
  @NonNull
  public final TextView titleText;

  private SelectionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull SelectionView selectionFive,
      @NonNull SelectionView selectionFour, @NonNull SelectionView selectionOne,
      @NonNull SelectionView selectionSeven, @NonNull SelectionView selectionSix,
      @NonNull SelectionView selectionThree, @NonNull SelectionView selectionTwo,
      @NonNull CheckBoxItemBinding headerItem, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.selectionFive = selectionFive;
    this.selectionFour = selectionFour;
    this.selectionOne = selectionOne;
    this.selectionSeven = selectionSeven;
    this.selectionSix = selectionSix;
    this.selectionThree = selectionThree;
    this.selectionTwo = selectionTwo;
    this.headerItem = headerItem;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params during inflation; with attachToParent true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.selection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionListItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because the title is checked first, a layout without title_text is reported as such even
      // if other views are also missing.
      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.selection_five;
      SelectionView selectionFive = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (selectionFive == null) {
        break missingId;
      }

      id = R.id.selection_four;
      SelectionView selectionFour = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (selectionFour == null) {
        break missingId;
      }

      id = R.id.selection_one;
      SelectionView selectionOne = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (selectionOne == null) {
        break missingId;
      }

      // The header sits between selection_one and selection_seven in lookup order, so a missing
      // header is reported before any of seven, six, three or two.
      id = R.id.header_item;
      View headerItem = ViewBindings.findChildViewById(rootView, id);
      if (headerItem == null) {
        break missingId;
      }
      CheckBoxItemBinding binding_headerItem = CheckBoxItemBinding.bind(headerItem);

      id = R.id.selection_seven;
      SelectionView selectionSeven = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (selectionSeven == null) {
        break missingId;
      }

      id = R.id.selection_six;
      SelectionView selectionSix = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (selectionSix == null) {
        break missingId;
      }

      id = R.id.selection_three;
      SelectionView selectionThree = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (selectionThree == null) {
        break missingId;
      }

      id = R.id.selection_two;
      SelectionView selectionTwo = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (selectionTwo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the header binding and title are the final
      // two arguments.
      return new SelectionListItemBinding((LinearLayout) rootView, contentLayout, selectionFive,
          selectionFour, selectionOne, selectionSeven, selectionSix, selectionThree, selectionTwo,
          binding_headerItem, titleText);
    }
    // Example: with every view present except selection_three, id holds R.id.selection_three and
    // the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
