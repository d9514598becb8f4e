/*
 * Binds the material_button layout: a ConstraintLayout root with a MaterialButton, a plain Button,
 * a LinearLayout, three TextViews and an included app bar as a nested AppBarToolbarBinding. Both
 * inflate overloads end in bind, which walks seven ids in a fixed order and throws on the first
 * missing one, so a returned instance has every field set. Several fields differ from their ids:
 * button is secondaryButton, layout is buttonLayout, and the title and subtitle texts carry a
 * button prefix.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.supersonic.evvaria.R;

import androidx.viewbinding.ViewBindings;

public final class MaterialButtonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AppBarToolbarBinding headerItem;

  private MaterialButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton materialButton, @NonNull Button button,
      @NonNull LinearLayout layout, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView footerText, @NonNull AppBarToolbarBinding headerItem) {
    this.rootView = rootView;
    this.materialButton = materialButton;
    this.button = button;
    this.layout = layout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.headerItem = headerItem;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the returned root has
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, not parent, which bind requires. Attachment
    // follows only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.material_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialButtonBinding bind(@NonNull View rootView) {
    // Tracks the id being checked. For example, if materialButton and secondaryButton exist but
    // buttonLayout does not, the block breaks with id holding buttonLayout, and the message names
    // it.
    int id;
    missingId: {
      id = R.id.materialButton;
      MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.buttonTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.buttonSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The include is checked last, so its nested binding is built only after all six direct
      // children were found.
      id = R.id.headerItem;
      View headerItem = ViewBindings.findChildViewById(rootView, id);
      if (headerItem == null) {
        break missingId;
      }
      AppBarToolbarBinding binding_headerItem = AppBarToolbarBinding.bind(headerItem);

      return new MaterialButtonBinding((ConstraintLayout) rootView, materialButton, button, layout,
          titleText, subtitleText, footerText, binding_headerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
