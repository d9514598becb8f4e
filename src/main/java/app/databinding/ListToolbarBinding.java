/*
 * Inflates or binds a linear layout holding a RecyclerView and an included toolbar block. inflate
 * passes the new tree to bind. bind finds the list, casts the root, binds the include through
 * ToolbarProgressBinding, and returns the set. The first missing id is named in a
 * NullPointerException.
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

public final class ListToolbarBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as the private rootView, and the field through which callers reach the
   * root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ToolbarProgressBinding toolbarInclude;

  private ListToolbarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerList,
      @NonNull LinearLayout contentLayout, @NonNull ToolbarProgressBinding toolbarInclude) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.contentLayout = contentLayout;
    this.toolbarInclude = toolbarInclude;
  }

  @NonNull
  public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters but the view is not attached here; attachToParent true calls
    // addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.list_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // Throws ClassCastException for a root of another type, after the list is found but before
      // the include is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // An include without a toolbar or progress bar makes ToolbarProgressBinding.bind throw with
      // that inner id.
      ToolbarProgressBinding binding_toolbarInclude = ToolbarProgressBinding.bind(toolbarInclude);

      return new ListToolbarBinding((LinearLayout) rootView, recyclerList, contentLayout,
          binding_toolbarInclude);
    }
    // For example, with recycler_list present but toolbar_include absent, id is
    // R.id.toolbar_include and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
