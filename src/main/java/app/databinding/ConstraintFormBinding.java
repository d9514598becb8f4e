/*
 * Wraps the constraint_form layout, a ConstraintLayout root holding a checkbox, a text input with
 * its layout, a submit button, message and footer texts, a scroll view and an included toolbar, in
 * typed final fields. Both inflate overloads end in bind, which looks up each child in a fixed
 * order and builds the binding only when all are found. The toolbar view is wrapped in its own
 * AppBarToolbarBinding before storing. A missing child yields a NullPointerException naming the
 * first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.supersonic.evvaria.R;

public final class ConstraintFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Filled from R.id.appBarToolbar, not an id named after the field, and held as a nested
   * AppBarToolbarBinding rather than as a raw view.
   */
  @NonNull
  public final AppBarToolbarBinding sectionBinding;

  @NonNull
  public final TextView footerText;

  private ConstraintFormBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layout,
      @NonNull CheckBox checkBox, @NonNull TextInputEditText textInput,
      @NonNull TextInputLayout textInputLayout, @NonNull LinearLayout layoutSecond,
      @NonNull Button submitButton, @NonNull TextView messageText, @NonNull ScrollView scrollView,
      @NonNull AppBarToolbarBinding sectionBinding, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.layout = layout;
    this.checkBox = checkBox;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
    this.layoutSecond = layoutSecond;
    this.submitButton = submitButton;
    this.messageText = messageText;
    this.scrollView = scrollView;
    this.sectionBinding = sectionBinding;
    this.footerText = footerText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root is left detached and the inflater has no parent to
   * size the root's layout params against.
   */
  @NonNull
  public static ConstraintFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when a parent is given, so the parent only shapes the layout
    // params; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.constraint_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Each failed lookup breaks out with id naming the missing view. If layout and checkBox exist
    // but R.id.textInput does not, id stays at R.id.textInput and the later views are never
    // checked.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.layoutSecond;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.appBarToolbar;
      View sectionBinding = ViewBindings.findChildViewById(rootView, id);
      if (sectionBinding == null) {
        break missingId;
      }
      // The found view is handed to AppBarToolbarBinding.bind, and that wrapper is what the
      // binding keeps.
      AppBarToolbarBinding binding_sectionBinding = AppBarToolbarBinding.bind(sectionBinding);

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a non-ConstraintLayout root ends in
      // ClassCastException rather than the missing-view error.
      return new ConstraintFormBinding((ConstraintLayout) rootView, layout, checkBox, textInput,
          textInputLayout, layoutSecond, submitButton, messageText, scrollView,
          binding_sectionBinding, footerText);
    }
    // Reached only via a break; getResourceName turns id into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
