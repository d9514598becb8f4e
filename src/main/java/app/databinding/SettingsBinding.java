/*
 * Binds R.layout.settings, rooted at a LinearLayout, to typed fields for its children. These are a
 * RelativeLayout header, a header TextView, five SelectionViews, a MaterialSwitch, a RecyclerView,
 * an inner LinearLayout and a nested ToolbarProgressBinding for stateView. The one-argument
 * inflate delegates to the three-argument one, which inflates without attaching, adds the root to
 * the parent if asked, and calls bind. bind resolves all eleven children by id in a fixed order
 * and calls the private constructor, or stops at the first absent id and throws a
 * NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.SelectionView;

public final class SettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by the id LinearLayout, separate from the private root view of the same type.
   */
  @NonNull
  public final LinearLayout LinearLayout;

  @NonNull
  public final SelectionView autoExportComponent;

  @NonNull
  public final SelectionView autoImportComponent;

  @NonNull
  public final SelectionView autoReminderComponent;

  @NonNull
  public final SelectionView autoUpdaterComponent;

  @NonNull
  public final MaterialSwitch enableAutoUpdaterSwitchComponent;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTextComponent;

  @NonNull
  public final SelectionView keepScreenOnComponent;

  @NonNull
  public final RecyclerView recyclerViewComponent;

  @NonNull
  public final ToolbarProgressBinding stateView;

  /**
   * Five parameters are SelectionViews taken by position, so the call in bind must keep the same
   * order. Swapping two would compile and cross the rows.
   */
  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearLayout,
      @NonNull SelectionView autoExportComponent, @NonNull SelectionView autoImportComponent,
      @NonNull SelectionView autoReminderComponent, @NonNull SelectionView autoUpdaterComponent,
      @NonNull MaterialSwitch enableAutoUpdaterSwitchComponent,
      @NonNull RelativeLayout header, @NonNull TextView headerTextComponent,
      @NonNull SelectionView keepScreenOnComponent, @NonNull RecyclerView recyclerViewComponent,
      @NonNull ToolbarProgressBinding stateView) {
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
    this.autoExportComponent = autoExportComponent;
    this.autoImportComponent = autoImportComponent;
    this.autoReminderComponent = autoReminderComponent;
    this.autoUpdaterComponent = autoUpdaterComponent;
    this.enableAutoUpdaterSwitchComponent = enableAutoUpdaterSwitchComponent;
    this.header = header;
    this.headerTextComponent = headerTextComponent;
    this.keepScreenOnComponent = keepScreenOnComponent;
    this.recyclerViewComponent = recyclerViewComponent;
    this.stateView = stateView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.LinearLayout;
      // The local named LinearLayout holds this child view; the root is cast separately when the
      // binding is built.
      LinearLayout LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout == null) {
        break missingId;
      }

      id = R.id.autoExportComponent;
      SelectionView autoExportComponent = ViewBindings.findChildViewById(rootView, id);
      if (autoExportComponent == null) {
        break missingId;
      }

      id = R.id.autoImportComponent;
      SelectionView autoImportComponent = ViewBindings.findChildViewById(rootView, id);
      if (autoImportComponent == null) {
        break missingId;
      }

      id = R.id.autoReminderComponent;
      SelectionView autoReminderComponent = ViewBindings.findChildViewById(rootView, id);
      if (autoReminderComponent == null) {
        break missingId;
      }

      id = R.id.autoUpdaterComponent;
      SelectionView autoUpdaterComponent = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdaterComponent == null) {
        break missingId;
      }

      id = R.id.enableAutoUpdaterSwitchComponent;
      // The switch is a separate view from autoUpdaterComponent; each is looked up and required on
      // its own.
      MaterialSwitch enableAutoUpdaterSwitchComponent = ViewBindings.findChildViewById(rootView, id);
      if (enableAutoUpdaterSwitchComponent == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTextComponent;
      TextView headerTextComponent = ViewBindings.findChildViewById(rootView, id);
      if (headerTextComponent == null) {
        break missingId;
      }

      id = R.id.keepScreenOnComponent;
      SelectionView keepScreenOnComponent = ViewBindings.findChildViewById(rootView, id);
      if (keepScreenOnComponent == null) {
        break missingId;
      }

      id = R.id.recyclerViewComponent;
      RecyclerView recyclerViewComponent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComponent == null) {
        break missingId;
      }

      id = R.id.stateView;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // stateView is found as a plain View and then wrapped; only the wrapper is kept, and it is
      // built after the other ten lookups succeed.
      ToolbarProgressBinding binding_stateView = ToolbarProgressBinding.bind(stateView);

      return new SettingsBinding((LinearLayout) rootView, LinearLayout, autoExportComponent,
          autoImportComponent, autoReminderComponent, autoUpdaterComponent,
          enableAutoUpdaterSwitchComponent, header, headerTextComponent, keepScreenOnComponent,
          recyclerViewComponent, binding_stateView);
    }
    // Reached through a break with id set to the failing lookup. For example, if header alone is
    // absent, the message ends with the full resource name of header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
