/*
 * Collects typed references to a card layout: a one-line calendar view, three chips with their
 * chip group, and three text labels. Only bind is offered, so the caller supplies an already
 * inflated CardView. bind checks eight children in a fixed order and either builds the binding or
 * throws NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.cardview.widget.CardView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.supersonic.evvaria.util.ui.OneLineCalendarView;

public final class CalendarCardBinding {

    public final OneLineCalendarView calendarView;
    public final Chip firstChip;
    public final TextView firstLabel;
    public final Chip secondChip;
    public final Chip thirdChip;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final com.google.android.material.chip.ChipGroup chipGroup;

    private final CardView rootView;

    private CalendarCardBinding(
            CardView rootView,
            OneLineCalendarView calendarView,
            Chip firstChip,
            Chip secondChip,
            Chip thirdChip,
            ChipGroup chipGroup,
            TextView firstLabel,
            TextView secondLabel,
            TextView thirdLabel)                            {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.thirdChip = thirdChip;
        this.chipGroup = chipGroup;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    /**
     * Lookups run in ascending id order and stop at the first miss, so a layout lacking several
     * views reports only the earliest one in this sequence.
     */
    public static CalendarCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131296455;
            // findChildViewById is generic, so this assignment casts to OneLineCalendarView. A
            // view of another type under this id throws ClassCastException here rather than
            // reaching the null check.
            OneLineCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = 2131296501;
            Chip firstChip = ViewBindings.findChildViewById(rootView, id);
            if (firstChip == null) {
                break missingId;
            }

            id = 2131296502;
            Chip secondChip = ViewBindings.findChildViewById(rootView, id);
            if (secondChip == null) {
                break missingId;
            }

            id = 2131296515;
            Chip thirdChip = ViewBindings.findChildViewById(rootView, id);
            if (thirdChip == null) {
                break missingId;
            }

            id = 2131296516;
            // The chip group is resolved by id from the root, like the chips, not through the
            // chips' parent, so the binding assumes nothing about how they are nested.
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = 2131297326;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = 2131297327;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = 2131297328;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            // The cast requires the supplied root to be a CardView; otherwise ClassCastException
            // is thrown after all lookups have succeeded.
            return new CalendarCardBinding((CardView) rootView, calendarView, firstChip,
                    secondChip, thirdChip, chipGroup, firstLabel, secondLabel, thirdLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
