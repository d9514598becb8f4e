/*
 * Wraps the selection_pair layout in typed fields: the toolbar include with its own binding, two
 * SelectionView controls and a RecyclerView. inflate always goes through bind. bind checks IDs in
 * a fixed order (toolbar, first, second, list), so the first absent one is the one named in the
 * exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.SelectionView;

/**
 * Holds selection_pair: a toolbar, two selections over a list.
 */
public final class SelectionPairBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root view, so the layout root
   * must be a LinearLayout or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarProgressBinding included;

  @NonNull
  public final SelectionView first;

  @NonNull
  public final SelectionView second;

  @NonNull
  public final RecyclerView list;

  private SelectionPairBinding(@NonNull LinearLayout rootView, @NonNull ToolbarProgressBinding included,
      @NonNull SelectionView first, @NonNull SelectionView second, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.included = included;
    this.first = first;
    this.second = second;
    this.list = list;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selection_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionPairBinding bind(@NonNull View rootView) {
    // id holds the last ID tried, so when a lookup breaks out of the labelled block the message
    // names exactly that view.
    int id;
    missingId: {
      id = R.id.toolbar_include;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the remaining lookups run.
      ToolbarProgressBinding binding_included = ToolbarProgressBinding.bind(included);

      id = R.id.selection_first;
      SelectionView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.selection_second;
      SelectionView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // This layout's list uses the recycler_list ID, not the list ID that the recycler_list
      // layout uses.
      id = R.id.recycler_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new SelectionPairBinding((LinearLayout) rootView, binding_included, first, second, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
