/*
 * Inflates or binds a constraint layout that hosts one Compose view, and exposes that view
 * together with the root. inflate creates the tree and passes it to bind. bind finds the Compose
 * view by id, casts the root, and throws naming the id if the view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.supersonic.evvaria.R;

public final class ComposeConstraintBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout as rootView and getRoot(), offered under a second name.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ComposeView composeView;

  private ComposeConstraintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without being attached, so its layout parameters suit
    // parent; addView attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.compose_constraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeConstraintBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.compose_constraint_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // This is reached only after the Compose view is found; it throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ComposeConstraintBinding((ConstraintLayout) rootView, composeView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
