/*
 * Inflates or binds a linear layout holding a button, five text views and an included toolbar
 * block, and gathers them into one object of final fields. inflate creates the view tree and hands
 * it to bind. bind looks each view up by id in a fixed order and binds the include through
 * ToolbarProgressBinding. It then either returns the filled object or throws, naming the first id
 * it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.supersonic.evvaria.R;

public final class ButtonTextsBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * The same object as the root layout: bind casts rootView to fill this field rather than looking
   * up an id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Holds the toolbar and progress bar of the included block, built by ToolbarProgressBinding.bind
   * on the include's own root view.
   */
  @NonNull
  public final ToolbarProgressBinding toolbarInclude;

  private ButtonTextsBinding2(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull LinearLayout contentLayout, @NonNull ToolbarProgressBinding toolbarInclude,
      @NonNull TextView detailView, @NonNull TextView footerView, @NonNull TextView statusView,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.toolbarInclude = toolbarInclude;
    this.detailView = detailView;
    this.footerView = footerView;
    this.statusView = statusView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTextsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the result is not attached, and the layout-parameter attributes on the
    // layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTextsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent while
    // leaving attachment to the next step. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.button_texts_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTextsBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout this throws ClassCastException, and no later id is
      // checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // A toolbar or progress bar missing inside the include makes ToolbarProgressBinding.bind
      // throw with that inner id, not with toolbar_include.
      ToolbarProgressBinding binding_toolbarInclude = ToolbarProgressBinding.bind(toolbarInclude);

      id = R.id.detail_view;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ButtonTextsBinding2((LinearLayout) rootView, actionButton, contentLayout,
          binding_toolbarInclude, detailView, footerView, statusView, subtitleView, titleView);
    }
    // id holds the first lookup that failed. For example, if the include is found but detail_view
    // is absent, id is R.id.detail_view and the message ends with its resource name in
    // package:id/detail_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
