/*
 * Gives typed access to the views of the recycler_list layout. Both inflate overloads inflate the
 * layout detached, add it to the parent only when asked, and pass the root to bind. bind finds the
 * toolbar include and the list by ID and wraps the include in its own ToolbarProgressBinding. A
 * missing view stops the lookup and throws.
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

/**
 * A list under the toolbar include, in recycler_list; the root is the container.
 */
public final class RecyclerListBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ToolbarProgressBinding included;

  @NonNull
  public final RecyclerView list;

  private RecyclerListBinding(@NonNull LinearLayout container, @NonNull ToolbarProgressBinding included,
      @NonNull RecyclerView list) {
    this.container = container;
    this.included = included;
    this.list = list;
  }

  @NonNull
  public LinearLayout getRoot() {
    return container;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the call returns the layout's own root rather than the parent,
    // which bind needs; a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_include;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      return new RecyclerListBinding((LinearLayout) rootView, ToolbarProgressBinding.bind(included), list);
    }
    // getResourceName gives the package:type/entry form, so a missing list is reported with an ID
    // ending in :id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
