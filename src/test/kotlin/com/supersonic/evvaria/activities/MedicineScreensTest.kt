/*
 * A Robolectric test takes a treatment for hive "h1" through the new and edit screens as an unpaid
 * user. It covers the purchases link and the validation messages, and it picks a disease, a dose
 * and a next-dose date through dialogs before saving and then editing. form rebinds the editor
 * fragment's view on each call. dialog idles the main looper before taking the newest dialog
 * fragment of a type, so a dialog opened by a click is showing before its buttons are pressed.
 * Each save is checked in the medicine and task tables and in WorkManager's unique work, keyed by
 * the medicine's local id.
 */
package com.supersonic.evvaria.activities

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.databinding.OptionsCardBinding
import app.dialog.ConfirmDialog
import app.dialog.DoseDialog
import app.dialog.EnumChoiceDialog
import app.enums.Disease
import app.enums.FeedingUnit
import app.fragments.MedicineEditorFragment
import app.intents.MedicineEditIntents.createMedicineEditIntent
import app.intents.MedicineNewIntents.createMedicineNewIntent
import app.util.DateUtils
import app.util.UserSession
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.database.Fixtures
import com.supersonic.evvaria.mvp.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.Date

/** A hive's treatment: added with a dose and a reminder for the next dose, then edited, as an unpaid user. */
@RunWith(RobolectricTestRunner::class)
class MedicineScreensTest {
    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    private val db get() = app.database

    @Before
    fun signIn() {
        // Synchronous executors let the unique-work counts be read straight after each save.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build())
        UserSession.from(db.userDao()).saveLastSync(User("unpaid@example.com", "p", null, "token"))
        db.apiaryDao().insert(Fixtures.apiary("a1"))
        db.hiveDao().insertHive(Fixtures.hive("h1", "a1"))
    }

    /**
     * The editor is looked up again on every call, so the binding always reads the current
     * fragment's view.
     */
    private fun form(activity: FragmentActivity) = OptionsCardBinding.bind(
        activity.supportFragmentManager.fragments.filterIsInstance<MedicineEditorFragment>().single().requireView())

    /**
     * The reified T lets filterIsInstance select the dialog type, and last() takes the newest
     * dialog of that type.
     */
    private inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): AlertDialog {
        // Idling first lets the show transaction commit, so the fragment and its dialog exist.
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().last().dialog as AlertDialog
    }

    @Test
    fun aTreatmentWithADoseReminderIsSavedAndThenEdited() {
        val new = Robolectric.buildActivity(MedicineNewActivity::class.java, createMedicineNewIntent(app, "h1")).setup().get()
        // The unpaid user's varroa link opens the purchases.
        form(new).button.performClick()
        assertEquals(PurchasesActivity::class.java.name, shadowOf(new).nextStartedActivity.component!!.className)

        // Without a disease the treatment is refused with its message, and nothing is stored.
        shadowOf(new).clickMenuItem(R.id.menu_save)
        assertEquals(app.getString(R.string.compulsory_field), form(new).optionOne.errorView.error)
        // Both parts must hold: no row is stored, and the activity stays open.
        assertTrue(db.medicineDao().getByHive("h1").isEmpty() && !new.isFinishing)

        form(new).optionOne.performClick()
        // The list position equals the enum ordinal, so this click selects VARROA.
        dialog<EnumChoiceDialog>(new).listView.performItemClick(null, Disease.VARROA.ordinal, 0)
        // With the switch on the treatment counts as scheduled, so the next save also requires a
        // name.
        form(new).soundSwitch.isChecked = true
        // A scheduled treatment without a name is refused with its message.
        shadowOf(new).clickMenuItem(R.id.menu_save)
        assertEquals(app.getString(R.string.compulsory_field), form(new).optionFive.errorView.error)

        form(new).optionFive.getEditableView().setText("Apivar")
        form(new).optionTwo.performClick()
        // Accepting the dose dialog unchanged stores its preset amount, checked below as 1.0
        // milliliter.
        dialog<DoseDialog>(new).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        form(new).optionFour.performClick()
        // Ten days ahead, so the reminder falls in the future.
        val next = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 10) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Once the date is set, a confirm dialog appears and must be accepted before the save.
        dialog<ConfirmDialog>(new).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        shadowOf(new).clickMenuItem(R.id.menu_save)

        val medicine = db.medicineDao().getByHive("h1").single()
        assertEquals(Disease.VARROA, medicine.disease)
        assertEquals("Apivar", medicine.name)
        // A delta of 0.0 demands the exact stored value.
        assertEquals(1.0, medicine.value!!, 0.0)
        assertEquals(FeedingUnit.MILLILITER, medicine.unit)
        // The two dates are compared as formatted strings rather than as Date values.
        assertEquals(DateUtils.formatDate(next), DateUtils.formatDate(medicine.nextDoseDate!!))
        // The wide range takes in every task, and single() checks that exactly one reminder was
        // created.
        val reminder = db.taskDao().getRange(Date(0), Date(Long.MAX_VALUE / 2)).map { it.task }.single()
        assertEquals("h1", reminder.target)
        assertEquals(app.getString(R.string.medication), reminder.name)
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(medicine.localId).get().size)
        assertTrue(new.isFinishing)

        val edit = Robolectric.buildActivity(MedicineEditActivity::class.java, createMedicineEditIntent(app, medicine.localId, medicine.hiveId)).setup().get()
        assertEquals("Apivar", form(edit).optionFive.stringValue)
        // The treatment's hive link: the unpaid user gets the purchases here too.
        form(edit).button.performClick()
        assertEquals(PurchasesActivity::class.java.name, shadowOf(edit).nextStartedActivity.component!!.className)
        form(edit).optionSix.getEditableView().setText("two strips")
        shadowOf(edit).clickMenuItem(R.id.menu_save)

        assertEquals("two strips", db.medicineDao().getById(medicine.localId).notes)
        // The edit's save adds a second work info under the same unique name, so the count goes
        // from 1 to 2.
        assertEquals(2, WorkManager.getInstance(app).getWorkInfosForUniqueWork(medicine.localId).get().size)
        assertTrue(edit.isFinishing)
        // A final idle lets the callbacks posted by the save run before the test ends.
        ShadowLooper.idleMainLooper()
    }
}
