/*
 * Inflates or binds a linear layout holding a frame container under frame_container and an
 * included toolbar block. inflate passes the new tree to bind. bind checks the frame, binds the
 * include through ToolbarProgressBinding, and casts the root. A missing id ends in a
 * NullPointerException that names it.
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

import com.supersonic.evvaria.R;

public final class FrameToolbarBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under frame_container, which sets this layout apart from the one FrameProgressBinding
   * reads.
   */
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The included block's binding, made by ToolbarProgressBinding.bind, which exposes its toolbar
   * and progress bar.
   */
  @NonNull
  public final ToolbarProgressBinding toolbarInclude;

  private FrameToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ToolbarProgressBinding toolbarInclude) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.toolbarInclude = toolbarInclude;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout parameters and attached only by addView; that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.frame_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The frame is looked up first, so if both views are missing, frame_container is the id
      // reported.
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // A toolbar or progress bar missing from the include throws inside
      // ToolbarProgressBinding.bind with the inner id.
      ToolbarProgressBinding binding_toolbarInclude = ToolbarProgressBinding.bind(toolbarInclude);

      return new FrameToolbarBinding((LinearLayout) rootView, frameContainer,
          binding_toolbarInclude);
    }
    // For example, if frame_container is found and toolbar_include is not, id is
    // R.id.toolbar_include and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
