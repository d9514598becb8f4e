/*
 * Inflates or binds a drawer layout and collects thirteen views. These include a navigation panel,
 * a bottom navigation bar, a pager, icons, text views, and an included toolbar block bound through
 * ConstraintToolbarBinding. inflate creates the tree and passes it to bind. bind checks each id in
 * a fixed order and stops at the first one missing, throwing with its name. On success every field
 * refers to a view in the tree that was bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.supersonic.evvaria.R;

public final class DrawerNavigationBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Unlike several other bindings here, contentLayout is looked up by drawer_content_layout rather
   * than being the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The same object as rootView and getRoot(): bind passes the cast root for both parameters.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final Button menuButton;

  @NonNull
  public final ConstraintLayout pagerContainer;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Built by ConstraintToolbarBinding.bind on the included view, so it exposes that block's
   * toolbar and progress bar.
   */
  @NonNull
  public final ConstraintToolbarBinding toolbarInclude;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameter order differs from the field order, and the body assigns each field by name.
   * Callers must match this order; several parameters share a type, so a swap would still compile.
   */
  private DrawerNavigationBinding(@NonNull DrawerLayout rootView, @NonNull Button menuButton,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frameContainer,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navigationView,
      @NonNull ImageView iconFirst, @NonNull ImageView iconSecond,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull ConstraintToolbarBinding toolbarInclude, @NonNull TextView subtitleView,
      @NonNull TextView titleView, @NonNull ConstraintLayout pagerContainer,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.menuButton = menuButton;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.bottomNavigation = bottomNavigation;
    this.toolbarInclude = toolbarInclude;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.pagerContainer = pagerContainer;
    this.viewPager = viewPager;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for layout parameters but not attached; addView attaches it
    // only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerNavigationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.menu_button;
      Button menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.drawer_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.drawer_frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The cast falls between lookups. A root that is not a DrawerLayout throws
      // ClassCastException only after the first three ids are found, and that takes priority over
      // any later missing id.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.iconFirst;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.iconSecond;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.constraint_toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // A missing child inside the include throws from ConstraintToolbarBinding.bind with that
      // inner id.
      ConstraintToolbarBinding binding_toolbarInclude = ConstraintToolbarBinding.bind(toolbarInclude);

      id = R.id.drawer_subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.drawer_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.pager_container;
      ConstraintLayout pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // drawerLayout is passed as both the root and the drawer field, so both refer to the cast
      // rootView.
      return new DrawerNavigationBinding(drawerLayout, menuButton, contentLayout, frameContainer,
          drawerLayout, navigationView, iconFirst, iconSecond, bottomNavigation,
          binding_toolbarInclude, subtitleView, titleView, pagerContainer, viewPager);
    }
    // id holds the first failed lookup. For example, with every view up to pager_container present
    // but viewPager absent, the message ends with the resource name of R.id.viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
