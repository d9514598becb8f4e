/*
 * Inflates or binds a linear layout that hosts one Compose view under compose_root_view. inflate
 * passes the tree to bind, which checks for that child and casts the root. The root is exposed as
 * containerLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;

import com.supersonic.evvaria.R;

public final class ComposeRootBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as the private rootView; it is the field through which callers
   * reach the root.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ComposeView composeView;

  private ComposeRootBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static ComposeRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters here, and attaching is left to addView; attachToParent
    // true with no parent throws NullPointerException.
    View root = inflater.inflate(R.layout.compose_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeRootBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.compose_root_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; the value is then passed
      // twice, as rootView and as containerLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new ComposeRootBinding((LinearLayout) rootView, composeView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
