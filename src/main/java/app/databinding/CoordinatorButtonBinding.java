/*
 * Wraps the coordinator_button layout, a CoordinatorLayout root with two floating action buttons,
 * a material button, a linear layout and three text views, in typed final fields. Both inflate
 * overloads end in bind, which looks up each child in a fixed order and casts the root part way
 * through. The cast root is stored twice, as the private rootView and the public rootCoordinator.
 * The first missing child stops bind with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.supersonic.evvaria.R;

public final class CoordinatorButtonBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabPrimary;

  @NonNull
  public final FloatingActionButton fabSecondary;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final MaterialButton materialButton;

  /**
   * Not a child: it is the cast root, the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  private CoordinatorButtonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabPrimary, @NonNull FloatingActionButton fabSecondary,
      @NonNull LinearLayout layout, @NonNull MaterialButton materialButton,
      @NonNull CoordinatorLayout rootCoordinator, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree) {
    this.rootView = rootView;
    this.fabPrimary = fabPrimary;
    this.fabSecondary = fabSecondary;
    this.layout = layout;
    this.materialButton = materialButton;
    this.rootCoordinator = rootCoordinator;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  /**
   * Delegates with no parent and false, leaving the root detached.
   */
  @NonNull
  public static CoordinatorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done by hand below, so parent only sizes the layout params;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.coordinator_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Each failed lookup breaks out with id set to the missing view; if fabPrimary is found but
    // fabSecondary is not, id stays at R.id.fabSecondary.
    missingId: {
      id = R.id.fabPrimary;
      FloatingActionButton fabPrimary = ViewBindings.findChildViewById(rootView, id);
      if (fabPrimary == null) {
        break missingId;
      }

      id = R.id.fabSecondary;
      FloatingActionButton fabSecondary = ViewBindings.findChildViewById(rootView, id);
      if (fabSecondary == null) {
        break missingId;
      }

      // Filled from R.id.actionLayout, which differs from the field name layout.
      id = R.id.actionLayout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.materialButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after the first
      // four lookups and before the three text views are checked.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // rootCoordinator fills both the private root and the public field, so the two always match.
      return new CoordinatorButtonBinding(rootCoordinator, fabPrimary, fabSecondary, layout,
          materialButton, rootCoordinator, textOne, textTwo, textThree);
    }
    // Only reachable via a break; getResourceName turns id into a name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
