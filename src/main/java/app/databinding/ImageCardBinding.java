/*
 * Binds the image_card layout: a ConstraintLayout root, an image view and a footer wrapped by
 * ToolbarProgressBinding. Both inflate overloads build the tree without attaching it, add it to
 * the parent only on request, and pass it to bind. bind looks up imageView and footerItem by id
 * and fails with a NullPointerException naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.supersonic.evvaria.R;

import androidx.viewbinding.ViewBindings;

public final class ImageCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ToolbarProgressBinding footerItem;

  private ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ToolbarProgressBinding footerItem) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.footerItem = footerItem;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.footerItem;
      View footerItem = ViewBindings.findChildViewById(rootView, id);
      if (footerItem == null) {
        break missingId;
      }
      ToolbarProgressBinding binding_footerItem = ToolbarProgressBinding.bind(footerItem);

      // Requires the root to be a ConstraintLayout; another type fails this cast.
      return new ImageCardBinding((ConstraintLayout) rootView, imageView, binding_footerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
