/*
 * Inflates or binds a linear layout with header, content and footer sections, five SelectionView
 * children, a title, subtitle, icon, RecyclerView and an included toolbar block. inflate passes
 * the new tree to bind. bind checks each id in a fixed order and binds the include through
 * ToolbarProgressBinding. It returns all fourteen views, or throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.SelectionView;

public final class SelectionListBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under content_layout, so it is a child of the root rather than the root itself.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * The five SelectionView fields are separate children with their own ids. bind finds
   * selection_fifth before the other four, which matters only for which id a failure reports.
   */
  @NonNull
  public final SelectionView selectionFifth;

  @NonNull
  public final SelectionView selectionFirst;

  @NonNull
  public final SelectionView selectionFourth;

  @NonNull
  public final SelectionView selectionSecond;

  @NonNull
  public final SelectionView selectionThird;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  /**
   * Made by ToolbarProgressBinding.bind on the include's root view, and holds its toolbar and
   * progress bar.
   */
  @NonNull
  public final ToolbarProgressBinding toolbarInclude;

  /**
   * The parameter order follows bind's lookup order, not the field order. Many parameters share a
   * type, so a swapped argument would compile and assign the wrong view.
   */
  private SelectionListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout footerLayout, @NonNull TextView subtitleView,
      @NonNull SelectionView selectionFifth, @NonNull SelectionView selectionFirst,
      @NonNull SelectionView selectionFourth, @NonNull SelectionView selectionSecond,
      @NonNull SelectionView selectionThird, @NonNull TextView titleView,
      @NonNull ImageView iconView, @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView recyclerList, @NonNull ToolbarProgressBinding toolbarInclude) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.subtitleView = subtitleView;
    this.selectionFifth = selectionFifth;
    this.selectionFirst = selectionFirst;
    this.selectionFourth = selectionFourth;
    this.selectionSecond = selectionSecond;
    this.selectionThird = selectionThird;
    this.titleView = titleView;
    this.iconView = iconView;
    this.headerLayout = headerLayout;
    this.recyclerList = recyclerList;
    this.toolbarInclude = toolbarInclude;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters during inflation, and attaching is left to addView;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.selection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.selection_subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported. If both selection_fifth and
      // selection_first are missing, the message names selection_fifth.
      id = R.id.selection_fifth;
      SelectionView selectionFifth = ViewBindings.findChildViewById(rootView, id);
      if (selectionFifth == null) {
        break missingId;
      }

      id = R.id.selection_first;
      SelectionView selectionFirst = ViewBindings.findChildViewById(rootView, id);
      if (selectionFirst == null) {
        break missingId;
      }

      id = R.id.selection_fourth;
      SelectionView selectionFourth = ViewBindings.findChildViewById(rootView, id);
      if (selectionFourth == null) {
        break missingId;
      }

      id = R.id.selection_second;
      SelectionView selectionSecond = ViewBindings.findChildViewById(rootView, id);
      if (selectionSecond == null) {
        break missingId;
      }

      id = R.id.selection_third;
      SelectionView selectionThird = ViewBindings.findChildViewById(rootView, id);
      if (selectionThird == null) {
        break missingId;
      }

      id = R.id.selection_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // This is the same id that ListToolbarBinding uses for its list, so both layouts define
      // recycler_list.
      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // An include missing its toolbar or progress bar throws from ToolbarProgressBinding.bind
      // with that inner id.
      ToolbarProgressBinding binding_toolbarInclude = ToolbarProgressBinding.bind(toolbarInclude);

      // The root is cast only here, after all thirteen lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new SelectionListBinding((LinearLayout) rootView, contentLayout, footerLayout,
          subtitleView, selectionFifth, selectionFirst, selectionFourth, selectionSecond,
          selectionThird, titleView, iconView, headerLayout, recyclerList, binding_toolbarInclude);
    }
    // For example, if every view up to header_layout is found but recycler_list is absent, id is
    // R.id.recycler_list and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
