/*
 * Binds the banner_recycler layout, whose root is a RelativeLayout, to typed fields for a banner,
 * a button, left and right layouts, a recycler view, three labels and a footer. inflate creates
 * the tree without attaching it, adds it to the parent on request, and then calls bind. bind
 * resolves each view by id in a fixed order. The footer view is wrapped by
 * ToolbarProgressBinding.bind before the labels are looked up. Any absent view ends bind with a
 * NullPointerException naming that id's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cesar.materialcomponents.Banner;
import com.supersonic.evvaria.R;

import androidx.viewbinding.ViewBindings;

public final class BannerRecyclerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Wraps the footer view; its own child views are bound by ToolbarProgressBinding.
   */
  @NonNull
  public final ToolbarProgressBinding footerItem;

  /**
   * The labels are stored and passed in the order one, three, two, which matches the constructor's
   * parameter list; a new label must be added to both in the same position.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  private BannerRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull Button button, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarProgressBinding footerItem,
      @NonNull TextView labelOne, @NonNull TextView labelThree, @NonNull TextView labelTwo) {
    this.rootView = rootView;
    this.banner = banner;
    this.button = button;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.recyclerView = recyclerView;
    this.footerItem = footerItem;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since the tree is only added by
    // hand.
    View root = inflater.inflate(R.layout.banner_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The button is found under list_button; the field name does not follow the id.
      id = R.id.list_button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.footerItem;
      View footerItem = ViewBindings.findChildViewById(rootView, id);
      if (footerItem == null) {
        break missingId;
      }
      // Runs before the label lookups, so the footer's inner views are resolved even if a label
      // turns out to be missing afterwards.
      ToolbarProgressBinding binding_footerItem = ToolbarProgressBinding.bind(footerItem);

      id = R.id.labelOne;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      return new BannerRecyclerBinding((RelativeLayout) rootView, banner, button, leftLayout,
          rightLayout, recyclerView, binding_footerItem, labelOne, labelThree, labelTwo);
    }
    // Example: if every view up to recycler_view exists but footerItem does not, id still holds
    // R.id.footerItem. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
