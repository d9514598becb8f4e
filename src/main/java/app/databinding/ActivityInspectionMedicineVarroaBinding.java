/*
 * Gives typed access to the five children of activity_inspection_medicine_varroa, each found once
 * by id when bind runs. Both inflate overloads funnel into bind, so the same checks apply
 * whichever overload is used. A missing child stops construction with a NullPointerException that
 * names its resource id. startDate, endDate and count share the SelectionView type and differ only
 * in id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.SelectionView;

/**
 * View binding for activity_inspection_medicine_varroa: the toolbar, the counting period's two
 * dates, the mite count and the save button.
 */
public final class ActivityInspectionMedicineVarroaBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarProgressBinding toolbarLayout;

  @NonNull
  public final SelectionView startDate;

  @NonNull
  public final SelectionView endDate;

  @NonNull
  public final SelectionView count;

  @NonNull
  public final Button saveButton;

  private ActivityInspectionMedicineVarroaBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarProgressBinding toolbarLayout, @NonNull SelectionView startDate,
      @NonNull SelectionView endDate, @NonNull SelectionView count, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.startDate = startDate;
    this.endDate = endDate;
    this.count = count;
    this.saveButton = saveButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionMedicineVarroaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from its own layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionMedicineVarroaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inspection_medicine_varroa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionMedicineVarroaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are missing, the message names the
    // earliest one in this order, starting with toolbarLayout.
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar view becomes a ToolbarProgressBinding before the remaining lookups run.
      ToolbarProgressBinding binding_toolbarLayout = ToolbarProgressBinding.bind(toolbarLayout);

      id = R.id.startDate;
      SelectionView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // startDate and endDate share a type and differ only in id, so swapped ids in the layout
      // would swap the two fields without any error.
      id = R.id.endDate;
      SelectionView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.count;
      SelectionView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after every child has been found.
      return new ActivityInspectionMedicineVarroaBinding((LinearLayout) rootView,
          binding_toolbarLayout, startDate, endDate, count, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
