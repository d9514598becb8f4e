/*
 * Gives ready references to a constraint-layout root and its button, label and nested header, so
 * callers look each child up only once. An inflate overload inflates the layout resource and hands
 * the root to bind, or bind can be called on a root inflated elsewhere. bind either returns a
 * complete binding or throws; it never returns a partial one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ButtonTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ToolbarProgressBinding header;

  @NonNull
  public final TextView label;

  private ButtonTextBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull ToolbarProgressBinding header, @NonNull TextView label) {
    this.rootView = rootView;
    this.button = button;
    this.header = header;
    this.label = label;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so the root gets no layout params from a container
    // and addView is never called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the layout's own root rather than the parent, which is the
    // view bind needs. The parent may still supply layout params, but it must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(2131492933, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing is reported by name.
    int id;
    missingId: {
      id = 2131296444;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      View header;
      id = 2131297301;
      header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is found as a plain View and passed to ToolbarProgressBinding.bind. The field
      // stores the returned binding, not the raw view.
      ToolbarProgressBinding _header = ToolbarProgressBinding.bind(header);

      id = 2131297380;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and runs only after all three children
      // were found.
      return new ButtonTextBinding((ConstraintLayout) rootView, button, _header, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
