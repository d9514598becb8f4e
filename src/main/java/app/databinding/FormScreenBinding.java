/*
 * Inflates or wraps the form_screen layout and exposes its panels, icon, title, text input and
 * floating button, plus a nested CheckBoxItemBinding for the included header. inflate builds the
 * tree from R.layout.form_screen and delegates to bind. bind checks eleven required children in a
 * fixed order and stops at the first missing one with a NullPointerException naming it. The header
 * is found as a plain View and handed to CheckBoxItemBinding.bind, so that class resolves the
 * header's own children. The coordinator field holds the same CoordinatorLayout as the private
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.supersonic.evvaria.R;

public final class FormScreenBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Holds the binding for the included header rather than the header view; that binding's root is
   * the view found under R.id.header.
   */
  @NonNull
  public final CheckBoxItemBinding header;

  @NonNull
  public final LinearLayout panelOne;

  @NonNull
  public final LinearLayout panelThree;

  @NonNull
  public final LinearLayout panelTwo;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout footer;

  /**
   * Refers to the layout root itself, not a separately looked-up child, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextInputEditText input;

  /**
   * Arguments are positional. panelTwo comes before panelThree here even though the fields are
   * declared in the other order, so bind must keep this parameter order; swapping two
   * LinearLayouts would still compile.
   */
  private FormScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView icon, @NonNull FloatingActionButton fab,
      @NonNull CheckBoxItemBinding header, @NonNull LinearLayout panelOne,
      @NonNull LinearLayout panelTwo, @NonNull LinearLayout panelThree,
      @NonNull TextInputLayout inputLayout, @NonNull TextView title, @NonNull LinearLayout footer,
      @NonNull CoordinatorLayout coordinator, @NonNull TextInputEditText input) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.fab = fab;
    this.header = header;
    this.panelOne = panelOne;
    this.panelThree = panelThree;
    this.panelTwo = panelTwo;
    this.inputLayout = inputLayout;
    this.title = title;
    this.footer = footer;
    this.coordinator = coordinator;
    this.input = input;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so root is the CoordinatorLayout itself. attachToParent
    // then adds it through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.form_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.header;
      View header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding as soon as it is found. Anything thrown
      // while binding it therefore surfaces before the checks for panel_one and the later views
      // run.
      CheckBoxItemBinding binding_header = CheckBoxItemBinding.bind(header);

      id = R.id.panel_one;
      LinearLayout panelOne = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.panel_two;
      LinearLayout panelTwo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = R.id.panel_three;
      LinearLayout panelThree = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // No lookup is needed because the coordinator is the root, so this step cannot fail and
      // leaves id unchanged.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.input;
      TextInputEditText input = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root and coordinator arguments are the same rootView cast to CoordinatorLayout; a root
      // of any other type throws ClassCastException.
      return new FormScreenBinding((CoordinatorLayout) rootView, container, icon, fab,
          binding_header, panelOne, panelTwo, panelThree, inputLayout, title, footer, coordinator,
          input);
    }
    // For example, if footer is absent, all earlier checks pass, id holds R.id.footer, and the
    // exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
