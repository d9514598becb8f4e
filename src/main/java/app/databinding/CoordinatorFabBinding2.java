/*
 * Binds the coordinator_fab layout, whose root is a CoordinatorLayout holding a floating action
 * button, a content layout and a recycler view. inflate creates the tree, attaches it on request,
 * and calls bind. bind finds the three children by id and throws a NullPointerException naming the
 * first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.supersonic.evvaria.R;

import androidx.viewbinding.ViewBindings;

public final class CoordinatorFabBinding2 {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  private CoordinatorFabBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.fab = fab;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.coordinatorLayout = coordinatorLayout;
  }

  @NonNull
  public static CoordinatorFabBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is only valid with attachToParent false, because the root is added with
    // parent.addView.
    View root = inflater.inflate(R.layout.coordinator_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorFabBinding2 bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_content;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Only three lookups run; the root itself needs no id lookup because it is taken by cast
      // below.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a missing child is reported before a wrong root
      // type would raise ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new CoordinatorFabBinding2(coordinatorLayout, fab, contentLayout,
          recyclerView, coordinatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
