/*
 * Builds a binding for fab_list that also carries a toolbar_progress header, by inflating through
 * FabListBinding and then inserting the header view at runtime. Only the one-argument inflate
 * exists, so the result is never attached to a parent, and no bind exists for an existing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.supersonic.evvaria.R;

/**
 * fab_list with the toolbar_progress header put on top of its list: the toolbar, the list, the
 * empty text and the add button.
 */
public final class FabListBinding2 {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarProgressBinding included;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FloatingActionButton fab;

  private FabListBinding2(@NonNull CoordinatorLayout rootView, @NonNull ToolbarProgressBinding included,
      @NonNull RecyclerView list, @NonNull TextView emptyText, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.included = included;
    this.list = list;
    this.emptyText = emptyText;
    this.fab = fab;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabListBinding2 inflate(@NonNull LayoutInflater inflater) {
    FabListBinding content = FabListBinding.inflate(inflater, null, false);
    // The header goes into the recycler's parent, which must be a LinearLayout or this cast
    // throws.
    LinearLayout column = (LinearLayout) content.recycler.getParent();
    // Passing the column with attachToRoot false gives the header layout params suited to a
    // LinearLayout without adding it yet.
    View header = inflater.inflate(R.layout.toolbar_progress, column, false);
    // Index 0 places the header above every child the column already holds.
    column.addView(header, 0);
    // The header is bound through ToolbarProgressBinding; the other fields are taken over
    // unchanged from the FabListBinding.
    return new FabListBinding2(content.container, ToolbarProgressBinding.bind(header),
        content.recycler, content.emptyText, content.fab);
  }
}
