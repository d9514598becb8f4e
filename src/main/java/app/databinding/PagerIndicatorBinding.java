/*
 * Binds pager_indicator, which holds a ViewPager, a BottomIndicatorView and a TextView title under
 * a LinearLayout root. Both inflate overloads end in bind, which finds each child by id once. It
 * throws a NullPointerException naming the first id that cannot be found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.BottomIndicatorView;

/**
 * Holds the pager, its step indicator and the title of pager_indicator.
 */
public final class PagerIndicatorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager onboardingViewPager;

  @NonNull
  public final BottomIndicatorView indicator;

  @NonNull
  public final TextView title;

  private PagerIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager onboardingViewPager, @NonNull BottomIndicatorView indicator,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.onboardingViewPager = onboardingViewPager;
    this.indicator = indicator;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the pager_indicator root. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.pager_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Nothing links the pager to the indicator here; both are only found and stored.
    missingId: {
      id = R.id.onboardingViewPager;
      ViewPager onboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      BottomIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all three children are found.
      return new PagerIndicatorBinding((LinearLayout) rootView, onboardingViewPager, indicator,
          title);
    }
    // The message names the first missing id, in the order onboardingViewPager, indicator, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
