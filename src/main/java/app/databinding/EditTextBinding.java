/*
 * Wraps an edit_text layout whose root LinearLayout holds a container LinearLayout, an EditText
 * and a label TextView. Instances come only from inflate or bind. bind maps fields to the ids
 * editContainer, editText and editLabel and fails fast on the first absent one. There is no
 * getRoot, so the root stays private to the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.supersonic.evvaria.R;

import androidx.viewbinding.ViewBindings;

public final class EditTextBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView label;

  private EditTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull EditText editText, @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.editText = editText;
    this.label = label;
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens by hand below, so the
    // inflated root is what bind receives.
    View root = inflater.inflate(R.layout.edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editContainer;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editLabel;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new EditTextBinding((LinearLayout) rootView, container, editText, label);
    }
    // getResourceName turns the numeric id into its resource name, so the NullPointerException
    // text reads as a name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
