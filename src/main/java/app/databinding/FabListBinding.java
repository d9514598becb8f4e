/*
 * Binds the fab_list screen: a CoordinatorLayout root holding a FloatingActionButton, a
 * ConstraintLayout, a RecyclerView and an empty-state TextView. bind checks fab, layout, recycler
 * and emptyText in that order and throws on the first missing one. The container field is the root
 * itself, so it never triggers a lookup or an error.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.supersonic.evvaria.R;

import androidx.viewbinding.ViewBindings;

public final class FabListBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView emptyText;

  private FabListBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView recycler,
      @NonNull CoordinatorLayout container, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.fab = fab;
    this.layout = layout;
    this.recycler = recycler;
    this.container = container;
    this.emptyText = emptyText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because attachToRoot is false; a parent
    // given without attachment still supplies layout params.
    View root = inflater.inflate(R.layout.fab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fab;
      // The cast assumes the view under id fab is a FloatingActionButton; another type throws
      // ClassCastException rather than the missing-view error.
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // No lookup here: container is rootView cast again, so container and getRoot() return the
      // same object. Because this cast runs before emptyText is checked, a root of the wrong type
      // fails here first.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Both rootView and container receive the same CoordinatorLayout.
      return new FabListBinding((CoordinatorLayout) rootView, fab, layout, recycler, container,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
