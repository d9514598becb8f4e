/*
 * Exposes the ScrollView root and the two ChipGroup children of fragment_inspection_list through
 * final fields. Only the three-argument inflate exists, so callers always pass a parent, possibly
 * null, and say whether to attach. bind throws a NullPointerException naming the first chip group
 * it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.supersonic.evvaria.R;

/**
 * Holds the two chip groups of fragment_inspection_list: the equipment and the colony parameters.
 */
public final class FragmentInspectionListBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ChipGroup firstChipGroup;

  @NonNull
  public final ChipGroup secondChipGroup;

  private FragmentInspectionListBinding(@NonNull ScrollView rootView,
      @NonNull ChipGroup firstChipGroup, @NonNull ChipGroup secondChipGroup) {
    this.rootView = rootView;
    this.firstChipGroup = firstChipGroup;
    this.secondChipGroup = secondChipGroup;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the ScrollView itself, not the parent, goes to bind; a given
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_inspection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspectionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstChipGroup;
      ChipGroup firstChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstChipGroup == null) {
        break missingId;
      }

      id = R.id.secondChipGroup;
      ChipGroup secondChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondChipGroup == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; the two chip groups may sit anywhere beneath it.
      return new FragmentInspectionListBinding((ScrollView) rootView, firstChipGroup,
          secondChipGroup);
    }
    // The exception text names the first id not found, checking firstChipGroup before
    // secondChipGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
