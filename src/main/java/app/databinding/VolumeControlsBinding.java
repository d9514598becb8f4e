/*
 * Inflates or wraps the volume_controls layout: a LinearLayout with four SeekBars, four labels, a
 * content layout and an included section bound through ToolbarProgressBinding. inflate builds the
 * tree from R.layout.volume_controls and delegates to bind, or bind is called on an existing tree.
 * bind checks ten children in a fixed order and builds the binding only once all are found. The
 * first absent child ends the search with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.supersonic.evvaria.R;

public final class VolumeControlsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SeekBar firstSeekBar;

  @NonNull
  public final SeekBar secondSeekBar;

  @NonNull
  public final SeekBar thirdSeekBar;

  @NonNull
  public final SeekBar fourthSeekBar;

  @NonNull
  public final ToolbarProgressBinding includedItem;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelTwo;

  /**
   * Labels arrive in the order labelOne, labelThree, labelFour, labelTwo, matching how bind looks
   * them up. Since all are TextViews, swapping two arguments compiles but binds the wrong label.
   */
  private VolumeControlsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull SeekBar firstSeekBar,
      @NonNull SeekBar secondSeekBar, @NonNull SeekBar thirdSeekBar,
      @NonNull SeekBar fourthSeekBar, @NonNull ToolbarProgressBinding includedItem,
      @NonNull TextView labelOne, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelTwo) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstSeekBar = firstSeekBar;
    this.secondSeekBar = secondSeekBar;
    this.thirdSeekBar = thirdSeekBar;
    this.fourthSeekBar = fourthSeekBar;
    this.includedItem = includedItem;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelTwo = labelTwo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so root is the LinearLayout. attachToParent then adds it
    // with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.volume_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeControlsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The seek bars are checked from first to fourth, so if two are missing, the message names
      // the lower-numbered one.
      id = R.id.first_seek_bar;
      SeekBar firstSeekBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstSeekBar == null) {
        break missingId;
      }

      id = R.id.second_seek_bar;
      SeekBar secondSeekBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondSeekBar == null) {
        break missingId;
      }

      id = R.id.third_seek_bar;
      SeekBar thirdSeekBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdSeekBar == null) {
        break missingId;
      }

      id = R.id.fourth_seek_bar;
      SeekBar fourthSeekBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthSeekBar == null) {
        break missingId;
      }

      id = R.id.included_item;
      View includedItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      // The included view is wrapped here, before the labels are checked, so anything thrown while
      // binding it comes ahead of the label lookups.
      ToolbarProgressBinding binding_includedItem = ToolbarProgressBinding.bind(includedItem);

      // Labels are looked up in the order one, three, four, two. For example, if both label_two
      // and label_three are absent, the message names label_three.
      id = R.id.label_one;
      TextView labelOne = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with labelTwo last. The root is cast to
      // LinearLayout, and any other root type throws ClassCastException.
      return new VolumeControlsBinding((LinearLayout) rootView, contentLayout, firstSeekBar,
          secondSeekBar, thirdSeekBar, fourthSeekBar, binding_includedItem, labelOne, labelThree,
          labelFour, labelTwo);
    }
    // Because id was last set by the failing lookup, getResourceName turns that id into its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
