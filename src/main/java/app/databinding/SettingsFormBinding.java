/*
 * Binds the settings_form layout. Its LinearLayout root holds two TextInputLayouts, a form
 * container, a custom ValidationEditText, two ConstraintLayout panels, helper and error TextViews,
 * an included layout wrapped as a LinearRootBinding, a ValidationTextView, a MaterialSwitch, and
 * label and value TextViews. Only the three-argument inflate and bind create instances, and bind
 * walks thirteen ids in field order, throwing on the first missing one. footerLayout is the root
 * itself, so it needs no id. There is no getRoot, so the root is reached through footerLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;
import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.ValidationEditText;
import com.supersonic.evvaria.util.ui.ValidationTextView;

import androidx.viewbinding.ViewBindings;

public final class SettingsFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final ValidationEditText inputField;

  @NonNull
  public final ConstraintLayout firstPanel;

  @NonNull
  public final ConstraintLayout secondPanel;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearRootBinding includedHint;

  @NonNull
  public final ValidationTextView validationText;

  @NonNull
  public final MaterialSwitch toggleSwitch;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout footerLayout;

  private SettingsFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout passwordLayout,
      @NonNull LinearLayout formContainer, @NonNull ValidationEditText inputField,
      @NonNull ConstraintLayout firstPanel, @NonNull ConstraintLayout secondPanel,
      @NonNull TextView helperText, @NonNull TextView errorText,
      @NonNull LinearRootBinding includedHint, @NonNull ValidationTextView validationText,
      @NonNull MaterialSwitch toggleSwitch, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.formContainer = formContainer;
    this.inputField = inputField;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.helperText = helperText;
    this.errorText = errorText;
    this.includedHint = includedHint;
    this.validationText = validationText;
    this.toggleSwitch = toggleSwitch;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the form's LinearLayout rather than parent. When
    // attachToParent is true, the add below needs parent to be non-null.
    View root = inflater.inflate(R.layout.settings_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFormBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the error names the first absent child. If all views up to
    // errorText are present but includedHint is missing, the message names includedHint, and the
    // last four ids are never checked.
    int id;
    missingId: {
      id = R.id.emailLayout;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.inputField;
      // The cast to ValidationEditText throws ClassCastException if inputField names a view of
      // another type, which is distinct from the missing-view error.
      ValidationEditText inputField =
          (ValidationEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.firstPanel;
      ConstraintLayout firstPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.secondPanel;
      ConstraintLayout secondPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.helperText;
      TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.includedHint;
      // The include is fetched as a plain View since its root type comes from the included layout;
      // only its presence is checked here.
      View includedHint = ViewBindings.findChildViewById(rootView, id);
      if (includedHint == null) {
        break missingId;
      }
      // The nested binding is built before validationText and the later views are looked up, so
      // anything it throws comes ahead of their checks.
      LinearRootBinding binding_includedHint = LinearRootBinding.bind(includedHint);

      id = R.id.validationText;
      ValidationTextView validationText =
          (ValidationTextView) ViewBindings.findChildViewById(rootView, id);
      if (validationText == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      MaterialSwitch toggleSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // No lookup here: the root is cast once more, so footerLayout and the private rootView are
      // the same LinearLayout.
      LinearLayout footerLayout = (LinearLayout) rootView;

      // Fourteen views plus the root go into the private constructor in field order. A new field
      // has to be added to the lookups, to this call and to the constructor together.
      return new SettingsFormBinding((LinearLayout) rootView, emailLayout, passwordLayout,
          formContainer, inputField, firstPanel, secondPanel, helperText, errorText,
          binding_includedHint, validationText, toggleSwitch, labelText, valueText, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
