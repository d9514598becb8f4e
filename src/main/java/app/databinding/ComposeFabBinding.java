/*
 * Binds R.layout.compose_fab, whose root is a CoordinatorLayout, to typed fields for a
 * ComposeView, a title TextView and a floating action button. inflate creates the tree and calls
 * bind. bind resolves the three children by id and passes them to the private constructor, or
 * throws a NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.supersonic.evvaria.R;

public final class ComposeFabBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final TextView titleText;

  private ComposeFabBinding(@NonNull CoordinatorLayout rootView, @NonNull ComposeView composeView,
      @NonNull FloatingActionButton floatingActionButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.floatingActionButton = floatingActionButton;
    this.titleText = titleText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Callers must pass attachToParent false when parent is null, since addView would otherwise be
    // called on null.
    View root = inflater.inflate(R.layout.compose_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeFabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Lookup order differs from constructor order: titleText is checked before the button. It
      // comes from composeTitleText, just as the button comes from composeFloatingActionButton.
      id = R.id.composeTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.composeFloatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      // The cast succeeds only for a CoordinatorLayout root, and it runs after all three lookups
      // have passed.
      return new ComposeFabBinding((CoordinatorLayout) rootView, composeView, floatingActionButton,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
