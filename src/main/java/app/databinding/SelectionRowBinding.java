/*
 * Binds the selection_row layout to five selection views and a header wrapped as a
 * CheckBoxItemBinding under a LinearLayout root. inflate creates the tree without attaching it,
 * adds it to parent when asked and calls bind. bind looks up the row_ prefixed selection ids in
 * the order five, four, one, three, two, then the header. It throws a NullPointerException naming
 * the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.SelectionView;

import androidx.viewbinding.ViewBindings;

public final class SelectionRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectionView selectionFive;

  @NonNull
  public final SelectionView selectionFour;

  @NonNull
  public final SelectionView selectionOne;

  @NonNull
  public final SelectionView selectionThree;

  @NonNull
  public final SelectionView selectionTwo;

  /**
   * A nested binding, built from the header view only after that view has been found.
   */
  @NonNull
  public final CheckBoxItemBinding headerItem;

  private SelectionRowBinding(@NonNull LinearLayout rootView, @NonNull SelectionView selectionFive,
      @NonNull SelectionView selectionFour, @NonNull SelectionView selectionOne,
      @NonNull SelectionView selectionThree, @NonNull SelectionView selectionTwo,
      @NonNull CheckBoxItemBinding headerItem) {
    this.rootView = rootView;
    this.selectionFive = selectionFive;
    this.selectionFour = selectionFour;
    this.selectionOne = selectionOne;
    this.selectionThree = selectionThree;
    this.selectionTwo = selectionTwo;
    this.headerItem = headerItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since inflation itself never
    // attaches.
    View root = inflater.inflate(R.layout.selection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionRowBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids use a row_ prefix, so views with the plain selection_ ids do not satisfy these
      // lookups.
      id = R.id.row_selection_five;
      SelectionView selectionFive = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (selectionFive == null) {
        break missingId;
      }

      id = R.id.row_selection_four;
      SelectionView selectionFour = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (selectionFour == null) {
        break missingId;
      }

      id = R.id.row_selection_one;
      SelectionView selectionOne = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (selectionOne == null) {
        break missingId;
      }

      id = R.id.row_selection_three;
      SelectionView selectionThree = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (selectionThree == null) {
        break missingId;
      }

      id = R.id.row_selection_two;
      SelectionView selectionTwo = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (selectionTwo == null) {
        break missingId;
      }

      // The header is looked up last, so a missing header is reported only when all five selection
      // views exist.
      id = R.id.header_item;
      View headerItem = ViewBindings.findChildViewById(rootView, id);
      if (headerItem == null) {
        break missingId;
      }
      CheckBoxItemBinding binding_headerItem = CheckBoxItemBinding.bind(headerItem);

      // Requires a LinearLayout root; the constructor receives the views in lookup order with the
      // header binding last.
      return new SelectionRowBinding((LinearLayout) rootView, selectionFive, selectionFour,
          selectionOne, selectionThree, selectionTwo, binding_headerItem);
    }
    // For a row missing row_selection_one and header_item, id holds R.id.row_selection_one, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
