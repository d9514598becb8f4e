/*
 * Inflates or wraps the options_card layout: a CardView holding seven SelectionView options, sound
 * and vibrate switches, four labels, a hint, several panels, a divider and an included header
 * bound as CheckBoxItemBinding. inflate builds the tree from R.layout.options_card and passes it
 * to bind, and bind may also be called on an existing tree. bind resolves twenty-two children in a
 * fixed sequence and returns a binding only when every one is found. At the first missing view it
 * throws a NullPointerException whose message carries that id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.SelectionView;

public final class OptionsCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout optionsPanel;

  @NonNull
  public final LinearLayout detailsPanel;

  /**
   * Typed as a plain View, so no subclass methods are available through this field.
   */
  @NonNull
  public final View divider;

  /**
   * Bound from the view with id R.id.header, so the field name does not match the layout id it
   * comes from.
   */
  @NonNull
  public final CheckBoxItemBinding includedToolbar;

  @NonNull
  public final SelectionView optionOne;

  @NonNull
  public final SelectionView optionTwo;

  @NonNull
  public final SelectionView optionThree;

  @NonNull
  public final SelectionView optionFour;

  @NonNull
  public final SelectionView optionFive;

  @NonNull
  public final SelectionView optionSix;

  @NonNull
  public final MaterialSwitch soundSwitch;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Looked up near the end of bind, after card_content_layout, not together with option_one to
   * option_six.
   */
  @NonNull
  public final SelectionView optionSeven;

  @NonNull
  public final MaterialSwitch vibrateSwitch;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  /**
   * Parameters are positional and must follow the order bind passes them. Several share a type, so
   * swapping optionOne and optionTwo, or labelOne and labelTwo, compiles but binds the wrong view.
   */
  private OptionsCardBinding(@NonNull CardView rootView, @NonNull MaterialButton button,
      @NonNull LinearLayout optionsPanel, @NonNull LinearLayout detailsPanel,
      @NonNull View divider, @NonNull CheckBoxItemBinding includedToolbar,
      @NonNull SelectionView optionOne, @NonNull SelectionView optionTwo,
      @NonNull SelectionView optionThree, @NonNull SelectionView optionFour,
      @NonNull SelectionView optionFive, @NonNull SelectionView optionSix,
      @NonNull MaterialSwitch soundSwitch, @NonNull RelativeLayout rowLayout,
      @NonNull TextView hintText, @NonNull LinearLayout footerPanel,
      @NonNull ConstraintLayout contentLayout, @NonNull SelectionView optionSeven,
      @NonNull MaterialSwitch vibrateSwitch, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour) {
    this.rootView = rootView;
    this.button = button;
    this.optionsPanel = optionsPanel;
    this.detailsPanel = detailsPanel;
    this.divider = divider;
    this.includedToolbar = includedToolbar;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
    this.soundSwitch = soundSwitch;
    this.rowLayout = rowLayout;
    this.hintText = hintText;
    this.footerPanel = footerPanel;
    this.contentLayout = contentLayout;
    this.optionSeven = optionSeven;
    this.vibrateSwitch = vibrateSwitch;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the CardView. With attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.options_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Since id is reassigned before every lookup, the value left in it after a break belongs to
    // the lookup that failed.
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.options_panel;
      LinearLayout optionsPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionsPanel == null) {
        break missingId;
      }

      id = R.id.details_panel;
      LinearLayout detailsPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsPanel == null) {
        break missingId;
      }

      // The divider is fetched as a plain View with no cast, so any view type under this id is
      // accepted.
      id = R.id.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The included header is looked up under R.id.header. Its view is then wrapped by
      // CheckBoxItemBinding.bind before the option lookups continue.
      id = R.id.header;
      View includedToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // Anything thrown while binding the nested header propagates from here, ahead of the checks
      // for the seven options and the later views.
      CheckBoxItemBinding binding_includedToolbar = CheckBoxItemBinding.bind(includedToolbar);

      id = R.id.option_one;
      SelectionView optionOne = (SelectionView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.option_two;
      SelectionView optionTwo = (SelectionView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.option_three;
      SelectionView optionThree = (SelectionView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.option_four;
      SelectionView optionFour = (SelectionView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      id = R.id.option_five;
      SelectionView optionFive = (SelectionView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionFive == null) {
        break missingId;
      }

      id = R.id.option_six;
      SelectionView optionSix = (SelectionView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionSix == null) {
        break missingId;
      }

      // soundSwitch is checked here, but vibrateSwitch only after option_seven, so a missing sound
      // switch is reported first.
      id = R.id.sound_switch;
      MaterialSwitch soundSwitch = (MaterialSwitch) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.row_layout;
      RelativeLayout rowLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footer_panel;
      LinearLayout footerPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      // contentLayout comes from R.id.card_content_layout, and labelOne to labelFour below come
      // from card_label_ ids, so these field names and ids differ.
      id = R.id.card_content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.option_seven;
      SelectionView optionSeven = (SelectionView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionSeven == null) {
        break missingId;
      }

      id = R.id.vibrate_switch;
      MaterialSwitch vibrateSwitch = (MaterialSwitch) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      id = R.id.card_label_one;
      TextView labelOne = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.card_label_two;
      TextView labelTwo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.card_label_three;
      TextView labelThree = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.card_label_four;
      TextView labelFour = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // The root is cast to CardView, which throws ClassCastException for any other root type. The
      // argument list mirrors the constructor order exactly.
      return new OptionsCardBinding((CardView) rootView, button, optionsPanel, detailsPanel, divider,
          binding_includedToolbar, optionOne, optionTwo, optionThree, optionFour, optionFive,
          optionSix, soundSwitch, rowLayout, hintText, footerPanel, contentLayout, optionSeven,
          vibrateSwitch, labelOne, labelTwo, labelThree, labelFour);
    }
    // For example, if the first six options and all four views before them exist but sound_switch
    // is missing, id holds R.id.sound_switch here. None of the later views, such as row_layout or
    // the labels, are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
