/*
 * Binds an already-inflated RelativeLayout that contains a CheckBox and a label TextView. It
 * offers no inflate, so callers must supply a view, and it has no getter for the root. bind finds
 * both children or throws with the name of the missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.supersonic.evvaria.R;

import androidx.viewbinding.ViewBindings;

public final class CheckBoxItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView label;

  private CheckBoxItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.label = label;
  }

  @NonNull
  public static CheckBoxItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error after the block names the first child
    // that was absent.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new CheckBoxItemBinding((RelativeLayout) rootView, checkBox, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
