/*
 * Checks EnumChoiceDialog with and without buttons and ConfirmBottomSheet inside a Robolectric
 * activity. Each dialog reports through a listener that records what it got, and the tests compare
 * those records after simulated taps. The dialogs are shown synchronously by show, so each test
 * can reach the built dialog straight away.
 */
package app.dialog

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.enums.Strength
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shared choice dialogs the screens open, and what each reports to its listener. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * setup drives the activity through create, start and resume so fragments can be shown;
     * JUnit's fresh instance per test gives each test its own host and empty picked list.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val picked = mutableListOf<Enum<*>>()
    private val enumListener = object : EnumSelectionListener {
        override fun onEnumSelected(item: Enum<*>) {
            picked += item
        }
    }

    /**
     * Commits the transaction at once and then runs the main looper, so dialog.dialog exists
     * before the test reads it.
     */
    private fun show(dialog: DialogFragment) {
        dialog.show(host.supportFragmentManager, "dialog")
        host.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anEnumChoiceWithoutButtonsShowsTheLabelsAndReportsTheTappedItem() {
        // Item 1 is passed as the current choice, so it starts checked, and each row shows its
        // enum's resourceId text.
        val dialog = EnumChoiceDialog.newInstance("Strength", Strength.values().toList(), Strength.values()[1], enumListener)
        show(dialog)
        val list = (dialog.dialog as AlertDialog).listView
        assertEquals(host.getString(Strength.values()[0].resourceId), list.adapter.getItem(0).toString())
        assertTrue(list.isItemChecked(1))

        // Without buttons a tap reports at once, so picked holds item 0 right after the click.
        list.performItemClick(list, 0, 0)
        assertEquals(listOf(Strength.values()[0]), picked)
    }

    @Test
    fun anEnumChoiceWithButtonsStartsOnTheFirstItemAndReportsOnlyOnSelect() {
        // With buttons and no current choice the first item starts checked; a tap only moves the
        // check until the positive button reports it.
        val dialog = EnumChoiceDialog.newInstance("Strength", Strength.values().toList(), null, enumListener, true)
        show(dialog)
        val alert = dialog.dialog as AlertDialog
        assertTrue(alert.listView.isItemChecked(0))

        alert.listView.performItemClick(alert.listView, 1, 1)
        assertEquals(emptyList<Enum<*>>(), picked)
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs whatever the button click posted before picked is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Strength.values()[1]), picked)
    }

    @Test
    fun theAddHiveSheetAnswersWithOrWithoutAColony() {
        val choices = mutableListOf<Boolean>()
        val listener = object : ConfirmListener {
            override fun onConfirm(choice: Boolean) {
                choices += choice
            }
        }
        // A fresh sheet per answer: the secondary text answers true and the primary text false,
        // recorded in that order.
        ConfirmBottomSheet.newInstance(listener).also { show(it) }.binding.secondaryText.performClick()
        ConfirmBottomSheet.newInstance(listener).also { show(it) }.binding.primaryText.performClick()
        assertEquals(listOf(true, false), choices)
    }
}
