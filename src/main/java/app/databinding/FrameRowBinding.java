/*
 * Binds the frame_row layout to a LinearLayout root, a frame layout and a footer wrapped by
 * ToolbarProgressBinding. The inflate overloads inflate detached, attach on request and hand the
 * root to bind. bind resolves row_frame and then footerItem, throwing a NullPointerException with
 * the name of whichever is missing first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.supersonic.evvaria.R;

import androidx.viewbinding.ViewBindings;

public final class FrameRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarProgressBinding footerItem;

  private FrameRowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ToolbarProgressBinding footerItem) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.footerItem = footerItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is attached by calling addView
    // on it.
    View root = inflater.inflate(R.layout.frame_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameRowBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.row_frame;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.footerItem;
      View footerItem = ViewBindings.findChildViewById(rootView, id);
      if (footerItem == null) {
        break missingId;
      }
      // Only reached when the footer view exists, so the nested bind always gets a non-null view.
      ToolbarProgressBinding binding_footerItem = ToolbarProgressBinding.bind(footerItem);

      return new FrameRowBinding((LinearLayout) rootView, frameLayout, binding_footerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
