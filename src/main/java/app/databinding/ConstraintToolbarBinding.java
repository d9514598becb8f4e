/*
 * Checks that a constraint layout holds a toolbar and a progress bar, and wraps the three views.
 * It offers only bind. DrawerNavigationBinding calls it on its included toolbar view, and the
 * first child that is missing is named in the exception.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.supersonic.evvaria.R;

public final class ConstraintToolbarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private ConstraintToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ConstraintToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The toolbar is checked first, so if both children are absent the message names toolbar,
      // not progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ConstraintToolbarBinding((ConstraintLayout) rootView, toolbar, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
