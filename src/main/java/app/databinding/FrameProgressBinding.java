/*
 * Inflates or binds a linear layout holding a frame container under progress_frame_container and
 * an included toolbar block. inflate passes the tree to bind. bind checks the frame, then binds
 * the include through ToolbarProgressBinding, then casts the root. The first missing id is named
 * in a NullPointerException.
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

public final class FrameProgressBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under progress_frame_container, not frame_container, so it needs a layout that uses that
   * id.
   */
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Built by ToolbarProgressBinding.bind on the include's root view, and holds its toolbar and
   * progress bar.
   */
  @NonNull
  public final ToolbarProgressBinding toolbarInclude;

  private FrameProgressBinding(@NonNull LinearLayout rootView,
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
  public static FrameProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation; attaching is done by addView, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.frame_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The frame is checked before the include, so with both absent the message names
      // progress_frame_container.
      id = R.id.progress_frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // If the include exists but lacks its toolbar or progress bar, ToolbarProgressBinding.bind
      // throws with that inner id.
      ToolbarProgressBinding binding_toolbarInclude = ToolbarProgressBinding.bind(toolbarInclude);

      return new FrameProgressBinding((LinearLayout) rootView, frameContainer,
          binding_toolbarInclude);
    }
    // For example, if the frame is found but toolbar_include is not, id is R.id.toolbar_include
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
