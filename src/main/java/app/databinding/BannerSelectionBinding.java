/*
 * Turns the banner_selection layout into a binding that holds a banner, four selection views and a
 * header wrapped as a CheckBoxItemBinding. The only factory is the three-argument inflate. It
 * inflates without attaching, adds the root to parent on request and delegates to bind. bind looks
 * up each view by id in a fixed order and builds the instance only when all are present. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cesar.materialcomponents.Banner;
import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.SelectionView;

import androidx.viewbinding.ViewBindings;

public final class BannerSelectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final SelectionView selectionFour;

  @NonNull
  public final SelectionView selectionOne;

  @NonNull
  public final SelectionView selectionThree;

  @NonNull
  public final SelectionView selectionTwo;

  /**
   * A nested binding for the header view; the checkbox views inside it are bound by
   * CheckBoxItemBinding.
   */
  @NonNull
  public final CheckBoxItemBinding headerItem;

  private BannerSelectionBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull SelectionView selectionFour, @NonNull SelectionView selectionOne,
      @NonNull SelectionView selectionThree, @NonNull SelectionView selectionTwo,
      @NonNull CheckBoxItemBinding headerItem) {
    this.rootView = rootView;
    this.banner = banner;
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
  public static BannerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means a null parent works only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.banner_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerSelectionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Lookups run four, one, three, two, so with selection_one and selection_three both absent
      // the error names banner_selection_one.
      id = R.id.banner_selection_four;
      SelectionView selectionFour = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (selectionFour == null) {
        break missingId;
      }

      id = R.id.banner_selection_one;
      SelectionView selectionOne = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (selectionOne == null) {
        break missingId;
      }

      id = R.id.banner_selection_three;
      SelectionView selectionThree = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (selectionThree == null) {
        break missingId;
      }

      id = R.id.banner_selection_two;
      SelectionView selectionTwo = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (selectionTwo == null) {
        break missingId;
      }

      id = R.id.header_item;
      View headerItem = ViewBindings.findChildViewById(rootView, id);
      if (headerItem == null) {
        break missingId;
      }
      // Wrapping happens only after the header view is found, so the nested bind never receives
      // null.
      CheckBoxItemBinding binding_headerItem = CheckBoxItemBinding.bind(headerItem);

      // The root must be a LinearLayout for this cast. The four selection views go to the
      // constructor in four, one, three, two order.
      return new BannerSelectionBinding((LinearLayout) rootView, banner, selectionFour,
          selectionOne, selectionThree, selectionTwo, binding_headerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
