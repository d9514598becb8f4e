/*
 * Inflates or wraps the choice_card layout: a CardView holding an action button, a panel and four
 * SelectionView options. inflate builds the tree and passes it to bind, and bind can also be
 * called on an existing tree. bind looks up the six children in a fixed order. It either returns a
 * binding holding all of them or throws a NullPointerException that names the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.SelectionView;

public final class ChoiceCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final SelectionView optionOne;

  @NonNull
  public final SelectionView optionTwo;

  @NonNull
  public final SelectionView optionThree;

  @NonNull
  public final SelectionView optionFour;

  private ChoiceCardBinding(@NonNull CardView rootView, @NonNull Button actionButton,
      @NonNull LinearLayout panel, @NonNull SelectionView optionOne,
      @NonNull SelectionView optionTwo, @NonNull SelectionView optionThree,
      @NonNull SelectionView optionFour) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.panel = panel;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the CardView itself and not the
    // parent. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.choice_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      // The four options come from ids with a choice_ prefix, which differ from the field names
      // optionOne to optionFour.
      id = R.id.choice_option_one;
      SelectionView optionOne = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.choice_option_two;
      SelectionView optionTwo = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.choice_option_three;
      SelectionView optionThree = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.choice_option_four;
      SelectionView optionFour = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ChoiceCardBinding((CardView) rootView, actionButton, panel, optionOne, optionTwo,
          optionThree, optionFour);
    }
    // Example: with action_button and panel present but choice_option_two absent, id is
    // R.id.choice_option_two here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
