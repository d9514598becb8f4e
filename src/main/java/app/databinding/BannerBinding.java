/*
 * Inflates R.layout.banner, or wraps a tree already inflated from it, and exposes the root
 * LinearLayout, a Banner, a FrameLayout and a nested ToolbarProgressBinding as final fields. The
 * one-argument inflate passes a null parent and false to the three-argument one. That method
 * inflates, attaches if asked, and calls bind. bind resolves each child by id and then calls the
 * private constructor, so a binding exists only when every required view was found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.cesar.materialcomponents.Banner;
import com.supersonic.evvaria.R;

public final class BannerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerComponent;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Keeps the nested binding built from the stateView child, not the raw View.
   */
  @NonNull
  public final ToolbarProgressBinding stateView;

  private BannerBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerComponent,
      @NonNull FrameLayout frameLayout, @NonNull ToolbarProgressBinding stateView) {
    this.rootView = rootView;
    this.bannerComponent = bannerComponent;
    this.frameLayout = frameLayout;
    this.stateView = stateView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root for bind rather than the
    // parent. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.bannerComponent;
      Banner bannerComponent = ViewBindings.findChildViewById(rootView, id);
      if (bannerComponent == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.stateView;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      ToolbarProgressBinding binding_stateView = ToolbarProgressBinding.bind(stateView);

      return new BannerBinding((LinearLayout) rootView, bannerComponent, frameLayout,
          binding_stateView);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into
    // "package:id/name" text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
