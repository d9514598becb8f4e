/*
 * Wraps a LinearLayout root from frame_layout that holds a FrameLayout and an included toolbar,
 * exposed as a nested ToolbarProgressBinding. The one-argument inflate delegates with no parent
 * and no attachment. bind finds frame, then the include, and throws naming whichever id is missing
 * first.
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

public final class FrameLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ToolbarProgressBinding toolbarInclude;

  private FrameLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull ToolbarProgressBinding toolbarInclude) {
    this.rootView = rootView;
    this.frame = frame;
    this.toolbarInclude = toolbarInclude;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and nothing is attached; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The toolbarInclude is looked up by the headerItem id, so that is the name reported when it is
      // missing.
      id = R.id.headerItem;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The found include view is passed to ToolbarProgressBinding.bind, and the result is stored
      // as toolbarInclude through the constructor.
      ToolbarProgressBinding binding_footer = ToolbarProgressBinding.bind(toolbarInclude);

      // The root cast to LinearLayout comes after both lookups, so a wrong root type surfaces only
      // once both children were found.
      return new FrameLayoutBinding((LinearLayout) rootView, frame, binding_footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
