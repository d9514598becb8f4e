/*
 * Binds the button_frame layout: a button, a frame container, a content layout and a footer
 * wrapped by ToolbarProgressBinding, all under a LinearLayout root. Both inflate overloads end in
 * bind. bind resolves the four children by id and throws a NullPointerException naming the first
 * one that is missing.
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

import com.supersonic.evvaria.R;

import androidx.viewbinding.ViewBindings;

public final class ButtonFrameBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Nested binding for the footer view, built by ToolbarProgressBinding.bind during bind.
   */
  @NonNull
  public final ToolbarProgressBinding footerItem;

  private ButtonFrameBinding2(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout contentLayout,
      @NonNull ToolbarProgressBinding footerItem) {
    this.rootView = rootView;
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
  public static ButtonFrameBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonFrameBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.button_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonFrameBinding2 bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids here carry a frame_ prefix, while the fields use the generic names button,
      // frameLayout and contentLayout.
      id = R.id.frame_button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frame_content;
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

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // lookups succeed.
      return new ButtonFrameBinding2((LinearLayout) rootView, button, frameLayout, contentLayout,
          binding_footerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
