/*
 * Wraps an already inflated view tree whose root is a CoordinatorLayout, giving typed access to a
 * calendar view, three Chips, a ChipGroup, an inner LinearLayout, a floating action button, a
 * RecyclerView and two TextViews. Only bind creates instances. It looks each child up by id in a
 * fixed order and throws a NullPointerException naming the first absent id; otherwise it passes
 * everything to the private constructor. The fields are final and set once, so a binding always
 * reflects the tree it was built from.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.OneLineCalendarView;

public final class CalendarBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final OneLineCalendarView calendar;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final LinearLayout innerCoordinator;

  @NonNull
  public final Chip itemCalendar;

  @NonNull
  public final ChipGroup itemCalendarGrouping;

  @NonNull
  public final Chip itemList;

  @NonNull
  public final Chip itemMonth;

  @NonNull
  public final RecyclerView recyclerViewComponent;

  @NonNull
  public final TextView selectedDateText;

  @NonNull
  public final TextView selectedItemText;

  /**
   * Parameters arrive by position and several share a type: three Chips and two TextViews.
   * Swapping two such arguments at the call in bind would compile and silently cross the fields.
   */
  private CalendarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull OneLineCalendarView calendar, @NonNull FloatingActionButton floatingActionButton,
      @NonNull LinearLayout innerCoordinator, @NonNull Chip itemCalendar,
      @NonNull ChipGroup itemCalendarGrouping, @NonNull Chip itemList, @NonNull Chip itemMonth,
      @NonNull RecyclerView recyclerViewComponent, @NonNull TextView selectedDateText,
      @NonNull TextView selectedItemText) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.floatingActionButton = floatingActionButton;
    this.innerCoordinator = innerCoordinator;
    this.itemCalendar = itemCalendar;
    this.itemCalendarGrouping = itemCalendarGrouping;
    this.itemList = itemList;
    this.itemMonth = itemMonth;
    this.recyclerViewComponent = recyclerViewComponent;
    this.selectedDateText = selectedDateText;
    this.selectedItemText = selectedItemText;
  }

  @NonNull
  public static CalendarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.calendar;
      OneLineCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      // Lookup order, not field order, decides which id is reported. If both itemCalendar and
      // itemList are absent, the message names itemCalendar because it is checked first.
      id = R.id.itemCalendar;
      Chip itemCalendar = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendar == null) {
        break missingId;
      }

      id = R.id.itemList;
      Chip itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.itemMonth;
      Chip itemMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemMonth == null) {
        break missingId;
      }

      id = R.id.itemCalendarGrouping;
      ChipGroup itemCalendarGrouping = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendarGrouping == null) {
        break missingId;
      }

      id = R.id.innerCoordinator;
      LinearLayout innerCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (innerCoordinator == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      // The list is read from the id calendarRecyclerView, although the field it fills is named
      // recyclerViewComponent.
      id = R.id.calendarRecyclerView;
      RecyclerView recyclerViewComponent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComponent == null) {
        break missingId;
      }

      id = R.id.selectedDateText;
      TextView selectedDateText = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateText == null) {
        break missingId;
      }

      id = R.id.selectedItemText;
      TextView selectedItemText = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemText == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the CoordinatorLayout cast then throws
      // ClassCastException if rootView is some other kind of view.
      return new CalendarBinding((CoordinatorLayout) rootView, calendar, floatingActionButton,
          innerCoordinator, itemCalendar, itemCalendarGrouping, itemList, itemMonth,
          recyclerViewComponent, selectedDateText, selectedItemText);
    }
    // Reached only through a break, while id still holds the id that failed. getResourceName turns
    // it into the "package:id/name" text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
