/*
 * Binds R.layout.titled_list, rooted at a LinearLayout, to a title TextView, an inner
 * LinearLayout, a RecyclerView and two more TextViews. inflate creates the tree, adds it to the
 * parent if asked, and calls bind. bind resolves every child by id and builds the binding, or
 * throws a NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.supersonic.evvaria.R;

public final class TitledListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView titleText;

  /**
   * Three parameters are TextViews taken by position, and the call in bind must pass titleText,
   * startLabel and endLabel in this order. A swap would compile silently.
   */
  private TitledListBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout LinearLayout, @NonNull RecyclerView itemList,
      @NonNull TextView startLabel, @NonNull TextView endLabel) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.LinearLayout = LinearLayout;
    this.itemList = itemList;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.titled_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The field LinearLayout is filled from the id contentLayout.
      id = R.id.contentLayout;
      LinearLayout LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout == null) {
        break missingId;
      }

      // The list is read from recyclerViewComponent, although the field is named itemList.
      id = R.id.recyclerViewComponent;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.startLabel;
      TextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = R.id.endLabel;
      TextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child was found.
      return new TitledListBinding((LinearLayout) rootView, titleText, LinearLayout, itemList,
          startLabel, endLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
