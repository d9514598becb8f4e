/*
 * Binds the selection_card layout, whose root is a CardView holding eight selection views and a
 * header wrapped as a CheckBoxItemBinding. inflate creates the tree detached, adds it to parent on
 * request and calls bind. bind casts the root first, then looks up the selection views and header
 * by id in a fixed order. It builds the binding only if every lookup succeeds; otherwise it throws
 * a NullPointerException naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.SelectionView;

import androidx.viewbinding.ViewBindings;

public final class SelectionCardBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final SelectionView selectionEight;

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

  @NonNull
  public final CheckBoxItemBinding headerItem;

  private SelectionCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull SelectionView selectionEight, @NonNull SelectionView selectionFive,
      @NonNull SelectionView selectionFour, @NonNull SelectionView selectionOne,
      @NonNull SelectionView selectionSeven, @NonNull SelectionView selectionSix,
      @NonNull SelectionView selectionThree, @NonNull SelectionView selectionTwo,
      @NonNull CheckBoxItemBinding headerItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.selectionEight = selectionEight;
    this.selectionFive = selectionFive;
    this.selectionFour = selectionFour;
    this.selectionOne = selectionOne;
    this.selectionSeven = selectionSeven;
    this.selectionSix = selectionSix;
    this.selectionThree = selectionThree;
    this.selectionTwo = selectionTwo;
    this.headerItem = headerItem;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that parent only supplies layout params; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.selection_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root that is not a CardView throws ClassCastException
      // before any missing child could be reported.
      CardView cardView = (CardView) rootView;

      id = R.id.selection_eight;
      SelectionView selectionEight = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (selectionEight == null) {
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

      // The header is looked up between selection_one and selection_seven, so with both
      // header_item and selection_two missing, the error names header_item.
      id = R.id.header_item;
      View headerItem = ViewBindings.findChildViewById(rootView, id);
      if (headerItem == null) {
        break missingId;
      }
      // Runs only after the null check above, so CheckBoxItemBinding.bind always receives an
      // existing view.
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

      // Lookups go eight, five, four, one, then header, seven, six, three, two. The constructor
      // takes the header binding last, so argument order differs from lookup order.
      return new SelectionCardBinding(cardView, cardView, selectionEight, selectionFive,
          selectionFour, selectionOne, selectionSeven, selectionSix, selectionThree, selectionTwo,
          binding_headerItem);
    }
    // getResourceName turns the saved id into its full resource name, for example the one for
    // selection_six when it is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
