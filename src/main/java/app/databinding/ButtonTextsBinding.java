/*
 * Binds the button_texts layout: a ConstraintLayout root with a confirm Button, two TextViews and
 * an included toolbar exposed as a nested AppBarToolbarBinding. inflate builds the view tree and
 * defers to bind, which checks the four ids in a fixed order and throws on the first one absent,
 * so every public field of a returned instance is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.supersonic.evvaria.R;

import androidx.viewbinding.ViewBindings;

public final class ButtonTextsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AppBarToolbarBinding headerItem;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ButtonTextsBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
      @NonNull AppBarToolbarBinding headerItem, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.headerItem = headerItem;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTextsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; parent
    // only shapes the layout params until the root is added below.
    View root = inflater.inflate(R.layout.button_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTextsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.headerItem;
      // The include is looked up as a plain View because its type is whatever the included
      // layout's root is; the wrapper around it comes from AppBarToolbarBinding.bind.
      View headerItem = ViewBindings.findChildViewById(rootView, id);
      if (headerItem == null) {
        break missingId;
      }
      // The nested binding is built before titleText and subtitleText are checked, so any failure
      // it raises comes ahead of theirs.
      AppBarToolbarBinding binding_headerItem = AppBarToolbarBinding.bind(headerItem);

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ButtonTextsBinding((ConstraintLayout) rootView, confirmButton, binding_headerItem,
          titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
