/*
 * Inflates or binds a linear layout whose one required child is a Compose view found under
 * compose_view. inflate passes the new tree to bind, which checks for that child and casts the
 * root. The result exposes the Compose host, and it exposes the root as contentLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;

import com.supersonic.evvaria.R;

public final class ComposeLinearBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as the private rootView, so callers reach the root through this
   * field.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ComposeView composeView;

  private ComposeLinearBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ComposeLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for layout parameters but not attached; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.compose_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeLinearBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this cast and the one on the
      // next line act on the same object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ComposeLinearBinding((LinearLayout) rootView, composeView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
