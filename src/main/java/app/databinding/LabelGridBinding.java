/*
 * Binds R.layout.label_grid, rooted at a LinearLayout, to four TextViews and a nested
 * ToolbarProgressBinding for stateView. The one-argument inflate delegates to the three-argument
 * one, which inflates, attaches if asked, and calls bind. bind resolves each child by id and
 * passes them to the private constructor, or throws a NullPointerException naming the first absent
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.supersonic.evvaria.R;

public final class LabelGridBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView compoundLabelEighthComponent;

  @NonNull
  public final TextView compoundLabelFifthComponent;

  @NonNull
  public final TextView compoundLabelFirstComponent;

  @NonNull
  public final TextView compoundLabelFourthComponent;

  @NonNull
  public final ToolbarProgressBinding stateView;

  /**
   * All four labels are TextViews taken by position, so the argument order at the call in bind
   * must match this list. A swap would compile and cross the fields.
   */
  private LabelGridBinding(@NonNull LinearLayout rootView,
      @NonNull TextView compoundLabelEighthComponent,
      @NonNull TextView compoundLabelFifthComponent,
      @NonNull TextView compoundLabelFirstComponent,
      @NonNull TextView compoundLabelFourthComponent, @NonNull ToolbarProgressBinding stateView) {
    this.rootView = rootView;
    this.compoundLabelEighthComponent = compoundLabelEighthComponent;
    this.compoundLabelFifthComponent = compoundLabelFifthComponent;
    this.compoundLabelFirstComponent = compoundLabelFirstComponent;
    this.compoundLabelFourthComponent = compoundLabelFourthComponent;
    this.stateView = stateView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelGridBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.label_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out to report its id.
    int id;
    missingId: {
      // stateView is looked up and bound before any label, so its nested binding is built first. A
      // missing stateView is also reported ahead of any missing label.
      id = R.id.stateView;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      ToolbarProgressBinding binding_stateView = ToolbarProgressBinding.bind(stateView);

      id = R.id.compoundLabelEighthComponent;
      TextView compoundLabelEighthComponent = ViewBindings.findChildViewById(rootView, id);
      if (compoundLabelEighthComponent == null) {
        break missingId;
      }

      id = R.id.compoundLabelFifthComponent;
      TextView compoundLabelFifthComponent = ViewBindings.findChildViewById(rootView, id);
      if (compoundLabelFifthComponent == null) {
        break missingId;
      }

      id = R.id.compoundLabelFirstComponent;
      TextView compoundLabelFirstComponent = ViewBindings.findChildViewById(rootView, id);
      if (compoundLabelFirstComponent == null) {
        break missingId;
      }

      id = R.id.compoundLabelFourthComponent;
      TextView compoundLabelFourthComponent = ViewBindings.findChildViewById(rootView, id);
      if (compoundLabelFourthComponent == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type throws ClassCastException only
      // after every child was found.
      return new LabelGridBinding((LinearLayout) rootView, compoundLabelEighthComponent,
          compoundLabelFifthComponent, compoundLabelFirstComponent, compoundLabelFourthComponent,
          binding_stateView);
    }
    // getResourceName converts the failing numeric id into its "package:id/name" text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
