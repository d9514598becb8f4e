/*
 * Binds a linear-layout panel to a button, five SelectionView options and a header wrapped in
 * ToolbarProgressBinding. The one-argument inflate delegates to the three-argument form with no
 * parent and no attaching, and that form inflates the layout resource and calls bind. bind looks
 * up children by id in ascending order and either returns a full binding or throws on the first
 * missing child. The header id 2131297301 is the same one used for the header in
 * ButtonTextBinding, OptionsPanelBinding and SummaryCardsBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.supersonic.evvaria.util.ui.SelectionView;

import androidx.viewbinding.ViewBindings;

public final class FilterPanelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final SelectionView optionFive;

  @NonNull
  public final SelectionView optionFour;

  @NonNull
  public final SelectionView optionOne;

  @NonNull
  public final SelectionView optionThree;

  @NonNull
  public final SelectionView optionTwo;

  @NonNull
  public final ToolbarProgressBinding header;

  /**
   * Arguments arrive in bind's lookup order. Five of them are SelectionViews, so a misordered call
   * still compiles but assigns the wrong view to an option field.
   */
  private FilterPanelBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull SelectionView optionFive, @NonNull SelectionView optionFour,
      @NonNull SelectionView optionOne, @NonNull SelectionView optionThree,
      @NonNull SelectionView optionTwo, @NonNull ToolbarProgressBinding header) {
    this.rootView = rootView;
    this.button = button;
    this.optionFive = optionFive;
    this.optionFour = optionFour;
    this.optionOne = optionOne;
    this.optionThree = optionThree;
    this.optionTwo = optionTwo;
    this.header = header;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from a container and stays detached.
    // The null never reaches addView because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off so this call returns the panel root itself. The manual addView that follows
    // then attaches it, and that needs a non-null parent.
    View root = inflater.inflate(2131492931, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing is reported by name.
    int id;
    missingId: {
      id = 2131296447;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131297192;
      SelectionView optionFive = ViewBindings.findChildViewById(rootView, id);
      if (optionFive == null) {
        break missingId;
      }

      id = 2131297193;
      SelectionView optionFour = ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      id = 2131297194;
      SelectionView optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = 2131297195;
      SelectionView optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = 2131297196;
      SelectionView optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      // The header is fetched as a plain View and passed to ToolbarProgressBinding.bind, and the
      // field stores the wrapped binding. It is checked last, so it is reported only when the
      // button and all five options were present.
      View header;
      id = 2131297301;
      header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarProgressBinding _header = ToolbarProgressBinding.bind(header);

      // Requires the root to be a LinearLayout; the cast runs only after every lookup succeeded.
      return new FilterPanelBinding((LinearLayout) rootView, button, optionFive, optionFour,
          optionOne, optionThree, optionTwo, _header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
