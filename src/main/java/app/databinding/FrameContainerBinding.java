/*
 * Inflates or wraps the frame_container layout: a LinearLayout with a FrameLayout and an included
 * section bound through ToolbarProgressBinding. bind finds the frame and then the included view,
 * wraps the included view in its own binding, and throws a NullPointerException naming the first
 * missing id.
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

public final class FrameContainerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ToolbarProgressBinding includedItem;

  private FrameContainerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull ToolbarProgressBinding includedItem) {
    this.rootView = rootView;
    this.frame = frame;
    this.includedItem = includedItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, so the caller adds getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.included_item;
      View includedItem = ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      // The included view is wrapped only after it is found, and the binding stores this wrapper
      // rather than the raw view.
      ToolbarProgressBinding binding_includedItem = ToolbarProgressBinding.bind(includedItem);

      return new FrameContainerBinding((LinearLayout) rootView, frame, binding_includedItem);
    }
    // For example, if frame is present but included_item is not, id is R.id.included_item here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
