/*
 * Inflates or wraps the pager_screen layout: a ConstraintLayout holding a ViewPager, a
 * BottomIndicatorView, a title and an included section. inflate builds the tree and passes it to
 * bind. bind finds the indicator, pager, title and included view in that order and wraps the
 * included view in a ToolbarProgressBinding. If any of them is missing, it throws a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.BottomIndicatorView;

public final class PagerScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomIndicatorView indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarProgressBinding includedItem;

  private PagerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomIndicatorView indicator, @NonNull ViewPager pager,
      @NonNull TextView titleText, @NonNull ToolbarProgressBinding includedItem) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
    this.titleText = titleText;
    this.includedItem = includedItem;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places getRoot in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the ConstraintLayout. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.pager_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.indicator;
      BottomIndicatorView indicator = (BottomIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.included_item;
      View includedItem = ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      // The stored field is this nested binding, not the raw included view.
      ToolbarProgressBinding binding_includedItem = ToolbarProgressBinding.bind(includedItem);

      // A root other than a ConstraintLayout makes this cast throw ClassCastException.
      return new PagerScreenBinding((ConstraintLayout) rootView, indicator, pager, titleText,
          binding_includedItem);
    }
    // For example, with indicator and pager present but title_text absent, id is R.id.title_text
    // here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
