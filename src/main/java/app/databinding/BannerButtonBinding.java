/*
 * Wraps the views of the banner_button layout in one object. inflate builds the view tree and
 * passes its root to bind. bind looks up the banner, button, frame, content layout and footer by
 * id and hands them to the private constructor. The footer is itself wrapped by
 * ToolbarProgressBinding, so its inner views come from that class. A missing view stops binding
 * with a NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cesar.materialcomponents.Banner;
import com.supersonic.evvaria.R;

import androidx.viewbinding.ViewBindings;

public final class BannerButtonBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds a binding, not a view: the footer's inner views are reached through that binding's
   * fields.
   */
  @NonNull
  public final ToolbarProgressBinding footerItem;

  private BannerButtonBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull Button button, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout contentLayout, @NonNull ToolbarProgressBinding footerItem) {
    this.rootView = rootView;
    this.banner = banner;
    this.button = button;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.footerItem = footerItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false uses parent only as a source of layout params. Attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerButtonBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.banner_frame;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.banner_content;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footerItem;
      View footerItem = ViewBindings.findChildViewById(rootView, id);
      if (footerItem == null) {
        break missingId;
      }
      ToolbarProgressBinding binding_footerItem = ToolbarProgressBinding.bind(footerItem);

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BannerButtonBinding((LinearLayout) rootView, banner, button, frameLayout,
          contentLayout, binding_footerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
