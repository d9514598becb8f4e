/*
 * Wraps the views of auto_complete_form in final fields, so the input, its container, the submit
 * button and the status text are reached without casts. Both inflate overloads end in bind, which
 * looks up each child by id. It throws a NullPointerException naming the first id that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.supersonic.evvaria.R;

/**
 * Holds the views of auto_complete_form; content is the root and included the toolbar include.
 */
public final class AutoCompleteFormBinding {
  /**
   * Public, so callers can reach the root through this field or through getRoot; both give the
   * same instance.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppBarToolbarBinding included;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AutoCompleteTextView input;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView status;

  private AutoCompleteFormBinding(@NonNull LinearLayout content,
      @NonNull AppBarToolbarBinding included, @NonNull TextInputLayout inputLayout,
      @NonNull AutoCompleteTextView input, @NonNull Button submit, @NonNull TextView status) {
    this.content = content;
    this.included = included;
    this.inputLayout = inputLayout;
    this.input = input;
    this.submit = submit;
    this.status = status;
  }

  @NonNull
  public LinearLayout getRoot() {
    return content;
  }

  @NonNull
  public static AutoCompleteFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCompleteFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_complete_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants but never the root itself, so an id
      // placed on the root would not match.
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      AppBarToolbarBinding binding_included = AppBarToolbarBinding.bind(included);

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input;
      // input and inputLayout are both found from the root, so input is located however deep it
      // sits inside its container.
      AutoCompleteTextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all five lookups succeed.
      return new AutoCompleteFormBinding((LinearLayout) rootView, binding_included, inputLayout,
          input, submit, status);
    }
    // The message names the first id not found, in the order the lookups ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
