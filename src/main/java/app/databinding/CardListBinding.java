/*
 * Builds typed references to a layout rooted at a LinearLayout, covering a title TextView, a
 * CardView, a RecyclerView, a SwipeRefreshLayout and a nested ToolbarProgressBinding for
 * stateView. inflate creates the tree from R.layout.card_list and passes it to bind. bind resolves
 * every child by id, stops with a NullPointerException naming the first missing id, and otherwise
 * feeds the results to the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.supersonic.evvaria.R;

/**
 * Typed references for R.layout.card_list. Its container field is the root view itself, not a
 * separate child.
 */
public final class CardListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarProgressBinding stateView;

  /**
   * The parameter names differ from the fields they set: cardViewComponent fills card, and
   * recyclerViewComponent fills itemList.
   */
  private CardListBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull CardView cardViewComponent, @NonNull RecyclerView recyclerViewComponent,
      @NonNull LinearLayout LinearLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ToolbarProgressBinding stateView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.card = cardViewComponent;
    this.itemList = recyclerViewComponent;
    this.container = LinearLayout;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and then adds the root by hand. That
    // way bind always receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out to report its id.
    int id;
    missingId: {
      // The title comes from the id cardTitleText, which differs from the field name titleText.
      id = R.id.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cardViewComponent;
      CardView cardViewComponent = ViewBindings.findChildViewById(rootView, id);
      if (cardViewComponent == null) {
        break missingId;
      }

      id = R.id.recyclerViewComponent;
      RecyclerView recyclerViewComponent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComponent == null) {
        break missingId;
      }

      // The cast runs before refreshLayout and stateView are looked up. A root that is not a
      // LinearLayout therefore throws ClassCastException even if those views are also missing.
      LinearLayout LinearLayout = (LinearLayout) rootView;

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateView;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // stateView is found as a plain View and wrapped in its own binding; the field keeps the
      // binding, not the View.
      ToolbarProgressBinding binding_stateView = ToolbarProgressBinding.bind(stateView);

      return new CardListBinding((LinearLayout) rootView, titleText, cardViewComponent,
          recyclerViewComponent, LinearLayout, refreshLayout, binding_stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
