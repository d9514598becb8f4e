/*
 * Provides the screen for creating a new task, or for editing a task passed in the intent, with a
 * name, note, due date, hive selection and an optional device calendar event. onCreate reads the
 * intent extras, and populateFields fills the form and wires its listeners. Whether task is set
 * decides between edit mode (saveTask, which updates through fillTaskFromForm) and create mode
 * (saveTasks, which builds a single task or parent tasks with one item per hive). selectedHives
 * and calendarId are shared state: the hive picker result and the calendar dialog set them, and
 * saving reads them. Presenter callbacks end the screen through closeScreen or onCancel, each with
 * its own result code.
 */
package com.supersonic.evvaria.activities

import android.Manifest.permission
import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.CalendarContract
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Task
import app.databinding.OptionsPanelBinding
import app.dialog.ConfirmDialog
import app.dialog.ConfirmListener2
import app.dialog.MapChoiceDialog
import app.dialog.StringSelectionListener
import app.enums.DashboardAction
import app.intents.HiveSelectListIntents
import logging.Logger
import presenter.NewTaskView
import app.presenter.TaskPresenter
import app.speech.DialogHelper
import app.util.DateUtils
import app.util.EmptyFieldError
import app.util.UserSession
import java.util.Date
import java.util.GregorianCalendar
import java.util.Hashtable
import java.util.TimeZone
import javax.inject.Inject

class NewTaskActivity : NewTaskActivityBase(), NewTaskView, DialogHelper, StringSelectionListener {

    /**
     * Request code that onActivityResult matches to recognise the hive picker's result.
     */
    private val REQUEST_HIVES = 1

    /**
     * Request code that onRequestPermissionsResult matches for the calendar permission request.
     */
    private val REQUEST_PERMISSIONS = 2

    /**
     * Initial due date from the "task_date" extra; populateFields shows it, and onDateSet
     * overwrites it.
     */
    private var taskDate: Date? = null

    /**
     * Calendar chosen in the calendar dialog through onStringSelected. It stays null until a
     * choice is made, and insertCalendarEvent does nothing while it is null.
     */
    private var calendarId: String? = null

    /**
     * Task being edited, from the "task" extra. When it is non-null the screen is in edit mode,
     * which affects the title, the save path, the delete button and onTaskChanged.
     */
    private var task: Task? = null

    /**
     * Current hive selection. It is filled from the edited task, the "hive_id" extra or the picker
     * result, and it decides how many tasks saveTasks creates.
     */
    private var selectedHives: List<Hive>? = null

    /**
     * Priority flag from the "task_priority" extra, passed to every task that saveTasks builds.
     */
    private var priority = false

    /**
     * Hive to preselect, from the "hive_id" extra; populateFields applies it last, so it replaces
     * any selection taken from the edited task.
     */
    private var hiveId: String? = null


    private lateinit var binding: OptionsPanelBinding

    @Inject
    @JvmField
    var presenter: TaskPresenter? = null

    @Inject
    @JvmField
    var sessionProvider: UserSession? = null

    /**
     * Starts speech input only once RECORD_AUDIO is granted; otherwise it asks for the permission
     * first.
     */
    private fun onVoiceInputClick(v: View) {
        if (ContextCompat.checkSelfPermission(
                this,
                permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestSpeechPermissions()
        } else {
            startSpeechRecognition()
        }
    }

    /**
     * Opens a date picker that starts on the values from DateUtils and does not allow dates before
     * the current moment.
     */
    private fun onDueDateClick(v: View) {
        val dateFormatter = DateUtils
        val datePickerDialog = DatePickerDialog(
            this,
            DatePickerDialog.OnDateSetListener { datePicker, year, month, day -> onDateSet(datePicker, year, month, day) },
            dateFormatter.getYear(),
            dateFormatter.getMonth(),
            dateFormatter.getDayOfMonth()
        )
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis())
        datePickerDialog.show()
    }

    /**
     * Shows the picked date in the date field, makes the calendar switch visible and stores the
     * date as local midnight of that day. GregorianCalendar takes a zero-based month, as
     * DatePicker reports it.
     */
    private fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        binding.optionTwo.stringValue = DateUtils.formatDate(GregorianCalendar(year, month, day))
        binding.checkBox.visibility = View.VISIBLE
        taskDate = GregorianCalendar(year, month, day).time
    }

    /**
     * Opens the hive picker and passes the localIds of the current selection so that those hives
     * come up already selected; the result arrives in onActivityResult under REQUEST_HIVES.
     */
    private fun onHiveSelectClick(v: View) {
        val action = DashboardAction.EQUIPMENT
        val expand = true
        var preSelected: Array<String>? = null
        if (selectedHives != null) {
            preSelected = selectedHives!!
                .map { obj: Hive -> obj.localId }
                .toTypedArray()
        }
        startActivityForResult(
            HiveSelectListIntents.createHiveSelectListIntent(
                this,
                action,
                expand,
                preSelected
            ), REQUEST_HIVES
        )
    }

    /**
     * Reacts only when the switch is turned on. With permissions granted, it offers the device
     * calendars for selection; if there are none, an OK dialog turns the switch back off. Without
     * permissions, it requests them, and onRequestPermissionsResult continues the flow.
     */
    private fun onCalendarSwitchChanged(button: CompoundButton, value: Boolean) {
        if (value) {
            if (hasCalendarPermissions()) {
                val calendars = queryCalendars(this)
                if (calendars != null && !calendars.isEmpty()) {
                    MapChoiceDialog.newInstance(
                        getString(R.string.google_calendar),
                        calendars,
                        this
                    ).show(supportFragmentManager, "google_calendar")
                } else {
                    ConfirmDialog.newInstance(
                        getString(R.string.google_calendar), getString(R.string.no_calendar_found),
                        getString(R.string.ok),
                        object : ConfirmListener2 {
                            override fun onConfirm() {
                                binding.checkBox.setChecked(false)
                            }
                        },
                        false
                    )
                        .show(supportFragmentManager, "calendars")
                }
            } else {
                requestCalendarPermissions()
            }
        }
    }

    /**
     * True only when both READ_CALENDAR and WRITE_CALENDAR are granted.
     */
    private fun hasCalendarPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permission.READ_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this,
            permission.WRITE_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Maps each calendar's display name to its _id, read from the calendar provider. It returns
     * null when the cursor is null or has no rows, so callers check for null as well as for an
     * empty map. If two calendars share a display name, the later row's id replaces the earlier
     * one.
     */
    private fun queryCalendars(context: Context): Hashtable<String, String>? {
        val projection =
            arrayOf("_id", CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)
        val calendarUri =
            Uri.parse("content://com.android.calendar/calendars")
        val cursor =
            context.contentResolver.query(calendarUri, projection, null, null, null)
        val hashtable = if (cursor != null && cursor.moveToFirst()) {
            val nameColumnIndex =
                cursor.getColumnIndex(projection[1])
            val idColumnIndex = cursor.getColumnIndex(projection[0])
            val map = Hashtable<String, String>()
            do {
                val calName: String = cursor.getString(nameColumnIndex)
                val calId: String = cursor.getString(idColumnIndex)
                Logger.d("CalendarName: %s, id: %s", calName, calId)
                map.put(calName, calId)
            } while (cursor.moveToNext())
            cursor.close()
            map
        } else return null
        return hashtable
    }

    /**
     * Bound to the note field's end icon after the first recognition, so it restarts recognition
     * without checking the permission again.
     */
    private fun onVoiceRetryClick(v: View) {
        startSpeechRecognition()
    }

    /**
     * Adds a confirmed event with an alarm to calendarId's calendar. If the permissions are
     * missing, it only requests them and this event is not written; if no calendar was chosen, it
     * does nothing.
     */
    private fun insertCalendarEvent(eventAtMillis: Date, task: Task) {
        if (!hasCalendarPermissions()) {
            requestCalendarPermissions()
        } else if (calendarId != null) {
            val cr = contentResolver
            val values = ContentValues()

            // calendarId is parsed as an Int, so it has to hold a numeric string.
            values.put(
                CalendarContract.Events.CALENDAR_ID,
                calendarId?.toInt()
            )
            values.put(
                CalendarContract.Events.STATUS,
                CalendarContract.Events.STATUS_CONFIRMED
            )
            // Start and end are both the due date's timestamp plus a fixed 32400000 ms. Because
            // start equals end, the event has zero length.
            values.put(
                CalendarContract.Events.DTSTART,
                eventAtMillis.time + 32400000.toLong()
            )
            values.put(
                CalendarContract.Events.DTEND,
                eventAtMillis.time + 32400000.toLong()
            )
            values.put(CalendarContract.Events.TITLE, task.name)
            values.put(CalendarContract.Events.DESCRIPTION, task.note)
            values.put(CalendarContract.Events.HAS_ALARM, true)
            values.put(
                CalendarContract.Events.EVENT_TIMEZONE,
                TimeZone.getDefault().id
            )

            cr.insert(CalendarContract.Events.CONTENT_URI, values)
        }
    }

    /**
     * When any hive is selected, this may write to storage before the caller saves the
     * task. Task items whose hive was deselected are deleted, and newly selected hives get new
     * items. The parent's hiveId is then cleared. With no hives selected, the existing hiveId is
     * left as it was.
     */
    private fun fillTaskFromForm(task: Task): Task {
        // The modified time is set to now on every save; the name, note and date are then always
        // overwritten from the form.
        task.modified = Date()

        task.name = binding.optionSix.stringValue.toString()
        task.note = binding.optionThree.stringValue.toString()
        // The placeholder text for no date maps to a null date; any other text is parsed by
        // DateUtils.
        task.date = if (binding.optionTwo
                .stringValue == getString(R.string.no_date_set)
        ) null else DateUtils.parseDate(binding.optionTwo.stringValue!!)
        if (selectedHives != null && !selectedHives!!.isEmpty()) {
            // With exactly one hive, the task itself targets that hive and all of its existing
            // items are deleted.
            if (selectedHives!!.size == 1) {
                task.target = selectedHives!![0].localId
                presenter?.loadTaskItems(task)?.forEach { presenter?.deleteTask(it) }
            } else {
                //sync the existing task items with the hive selection
                val foundItems = presenter?.loadTaskItems(task)
                if (foundItems != null) {
                    //delete the items whose hive is no longer selected
                    val hivesToSave =
                        selectedHives!!.map { obj: Hive -> obj.localId }
                    for (item in foundItems) {
                        if (!hivesToSave.contains(item.target)) presenter?.deleteTask(item)
                    }

                    //now insert only the new items
                    val inItemTasks =
                        foundItems.map { obj: Task -> obj.target }
                    for (hive in selectedHives!!) {
                        if (!inItemTasks.contains(hive.localId)) {
                            presenter?.createTask(buildTask(false, hive, task.localId, false))
                        }
                    }
                }
                task.target = null
            }
        }
        return task
    }

    /**
     * Builds a task from the current form values with a new id from sessionProvider and with both
     * timestamps set to now. Parents and tasks without a hive get a null target; items get the
     * hive's localId and the parentId passed in.
     */
    private fun buildTask(
        isParent: Boolean,
        hive: Hive? = null,
        parentId: String? = null,
        priority: Boolean = false
    ): Task {
        val task = Task(
            binding.optionSix.stringValue.toString(),
            if (isParent || hive == null) null else hive.localId,
            if (binding.optionTwo
                    .stringValue!! == getString(R.string.no_date_set)
            ) null else DateUtils.parseDate(
                binding.optionTwo.stringValue.toString()
            ), null, null, priority,
            binding.optionThree.stringValue, false, parentId, "",
            Date(), Date(), sessionProvider!!.newId()
        )
        return task
    }

    /**
     * Removes earlier rules so that attachValidator, called straight after in validateInput, does
     * not add the required-field rule a second time on repeated saves.
     */
    private fun clearInputError() {
        binding.optionSix.clearRules()
    }

    private fun attachValidator() {
        binding.optionSix.addRule(
            EmptyFieldError(
                getString(R.string.field_is_required),
                binding.optionSix.errorView
            )
        )
    }

    /**
     * Asks for both calendar permissions under REQUEST_PERMISSIONS.
     */
    private fun requestCalendarPermissions() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                permission.READ_CALENDAR,
                permission.WRITE_CALENDAR
            ), REQUEST_PERMISSIONS
        )
    }

    private fun onDeleteClick(v: View) {
        deleteTask()
    }

    /**
     * Fills the form in a fixed order: taskDate, then the edited task's fields, then hiveId. Later
     * steps replace selectedHives and the hive summary set by earlier ones, so the task's records
     * take precedence over its target, and hiveId over both. It also binds all field listeners,
     * limits the note to 1000 characters (multi-line) and the name to 100, and shows the delete
     * button only in edit mode.
     */
    private fun populateFields() {
        if (taskDate != null) {
            binding.optionTwo.stringValue = DateUtils.formatDefault(taskDate)
            binding.checkBox.visibility = View.VISIBLE
        }
        if (task != null) {
            binding.optionSix.stringValue = task!!.name
            if (task?.target != null) {
                selectedHives = presenter?.loadHivesByIds(listOf(task!!.target!!))
                binding.optionFour.stringValue = presenter?.lookupTargetName(task!!.target!!)
            }
            if (task?.note != null) {
                binding.optionThree.stringValue = task!!.note
            }
            if (task!!.date != null) {
                binding.optionTwo.stringValue =
                        DateUtils.formatDefault(
                            task!!.date
                        )
            }
            // Hive ids recorded for the task's items; when there are any, they replace the single
            // target as the selection.
            val hivesByTask = presenter?.loadTaskRecords(task!!)
            if (hivesByTask != null && !hivesByTask.isEmpty()) {
                selectedHives = presenter?.loadHivesByIds(hivesByTask)
                binding.optionFour.stringValue = presenter?.buildSummaryForIds(hivesByTask)
            }
            binding.button.visibility = View.VISIBLE
            binding.button.setOnClickListener { v: View -> onDeleteClick(v) }
        }
        if (hiveId != null) {
            selectedHives = presenter?.loadHivesByIds(listOf(hiveId!!))
            binding.optionFour.stringValue = presenter?.lookupTargetName(hiveId!!)
        }
        binding.optionThree.setMaxLength(1000, true)
        binding.optionThree.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        binding.optionThree.getErrorView().setEndIconOnClickListener { v: View -> onVoiceInputClick(v) }
        binding.optionSix.setMaxLength(100, false)
        binding.optionTwo.setOnClickListener { v: View -> onDueDateClick(v) }
        binding.optionFour.setOnClickListener { v: View -> onHiveSelectClick(v) }
        binding.checkBox.setOnCheckedChangeListener { compoundButton: CompoundButton, b: Boolean ->
            onCalendarSwitchChanged(compoundButton, b)
        }
    }

    /**
     * Edit-mode save: updates the existing task only when the name passes validation.
     * fillTaskFromForm may already delete or create item tasks before the update.
     */
    fun saveTask() {
        val isValid = validateInput()
        if (isValid && task != null) {
            presenter?.updateTask(fillTaskFromForm(task!!))
        }
    }

    /**
     * Validation covers only the name field, which must not be empty.
     */
    override fun validateInput(): Boolean {
        clearInputError()
        attachValidator()
        return binding.optionSix.validate()
    }

    /**
     * Returns RESULT_OK with "is_google_calendar" set when a non-empty calendarId was chosen, and
     * result code 257 otherwise, then finishes.
     */
    override fun closeScreen() {
        if (calendarId != null && calendarId!!
                .length > 0
        ) {
            val intent = Intent()
            intent.putExtra("is_google_calendar", calendarId != null && calendarId!!.length > 0)
            setResult(RESULT_OK, intent)
        } else setResult(257, Intent())
        finish()
    }

    /**
     * Create-mode save. With no hives, it creates one task with no target; with one hive, it
     * creates one task targeting that hive. Either way a calendar event is added when the task has
     * a date and a calendar was chosen.
     */
    override fun saveTasks(inspectionId: String?, date: Date?) {
        if (!validateInput()) return
        if (selectedHives == null || selectedHives!!.isEmpty()) {
            //Create single task with no Hive
            val task = buildTask(false, null, null, priority)
            if (task.date != null && calendarId != null) insertCalendarEvent(task.date!!, task)
            presenter?.createTask(task)
            return
        }
        if (selectedHives!!.size == 1) {
            //Create single task with one Hive only
            val task = buildTask(false, selectedHives!![0], null, priority)
            val eventAtMillis = task.date
            if (calendarId != null && eventAtMillis != null) insertCalendarEvent(eventAtMillis, task)
            presenter?.createTask(task)
            return
        }
        //Create one parent task per apiary and a task item for each of its selected hives.
        val pairs = LinkedHashMap<String?, ArrayList<Hive>>()
        for (hive in selectedHives!!) {
            val key: String? = hive.apiaryId
            var list = pairs[key]
            if (list == null) {
                list = ArrayList()
                pairs.put(key, list)
            }
            list.add(hive)
        }
        for (key in pairs.keys) {
            // The parent is created through the presenter, and the task it returns supplies the
            // date for the event and the localId that links the items.
            val task = presenter?.createTask(buildTask(true, null, null, priority))
            if (calendarId != null && task != null && task.date != null) insertCalendarEvent(
                task.date!!,
                task
            )
            val list: List<Hive> = pairs[key] ?: error("Missing parent task")
            for (hive in list) {
                presenter?.createTask(buildTask(false, hive, task?.localId, priority))
            }
        }
    }

    /**
     * Appends the recognised text to the note with a space on each side, then switches the end
     * icon to the retry handler.
     */
    override fun onSpeechRecognized(recognisedData: String) {
        if (binding.optionThree != null) {
            binding.optionThree.stringValue =
                    binding.optionThree.stringValue.toString() + ' ' + recognisedData + ' '
            binding.optionThree.errorView
                .setEndIconOnClickListener { v: View -> onVoiceRetryClick(v) }
        }
    }

    /**
     * Receives the entry chosen in the calendar dialog, which insertCalendarEvent later uses as
     * the calendar id.
     */
    override fun onStringSelected(item: String) {
        calendarId = item
    }

    /**
     * Handles the hive picker result. When it comes back with "hive_IDS", the hives are loaded by
     * those ids and the field shows their summary.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_HIVES && resultCode == RESULT_OK && data != null && data.hasExtra(
                "hive_IDS"
            )
        ) {
            val hiveIds =
                data.getStringArrayListExtra("hive_IDS")
            selectedHives = presenter?.loadHivesByIds(hiveIds!!)
            binding.optionFour.stringValue = presenter?.buildHiveSummary(selectedHives)
        }
    }

    /**
     * The binding, the action bar and the presenter's view are set up before the extras are read,
     * and populateFields runs last because it relies on all of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OptionsPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.header.toolbar)
        val supportActionBar = supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        presenter?.attachView(this)
        if (intent.hasExtra("task_date")) {
            taskDate = intent.getSerializableExtra("task_date") as Date
        }
        if (intent.hasExtra("task")) {
            task = intent.getSerializableExtra("task") as Task?
        }
        if (intent.hasExtra("hive_id")) {
            hiveId = intent.getStringExtra("hive_id")
        }
        priority = intent.getBooleanExtra("task_priority", false)
        supportActionBar?.setTitle(
            if (task != null) getString(R.string.btn_save_changes) else getString(R.string.add_task)
        )
        populateFields()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_select, menu)
        return true
    }

    /**
     * The select-all action works as save: it updates in edit mode and creates otherwise. Any
     * other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var eventConsumed = true
        if (item.itemId == R.id.action_select_all) {
            if (task != null) {
                saveTask()
            } else {
                saveTasks()
            }
        } else eventConsumed = super.onOptionsItemSelected(item)
        return eventConsumed
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked, which for requestCalendarPermissions is
        // READ_CALENDAR. When it is granted, the calendar chooser, or the OK dialog that unchecks
        // the switch, opens after a 300 ms delay.
        if (requestCode == REQUEST_PERMISSIONS && !(grantResults.isEmpty()) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Handler().postDelayed({
                val calendars =
                    queryCalendars(this)
                if (calendars != null && !calendars.isEmpty()) {
                    MapChoiceDialog.newInstance(
                        getString(R.string.google_calendar),
                        calendars,
                        this
                    ).show(supportFragmentManager, "reminder")
                } else {
                    ConfirmDialog.newInstance(
                        getString(R.string.google_calendar),
                        getString(R.string.no_calendar_found),
                        getString(R.string.ok),
                        object : ConfirmListener2 {
                            override fun onConfirm() {
                                binding.checkBox.setChecked(false)
                            }
                        },
                        false
                    )
                        .show(supportFragmentManager, "calendars")
                }
            }, 300)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * After a change, edit mode ends through onCancel with code 258; create mode ends through
     * closeScreen.
     */
    override fun onTaskChanged() {
        if (task != null) onCancel() else closeScreen()
    }

    /**
     * Refreshing the list ends the screen in the same way as closeScreen.
     */
    override fun refreshList() = closeScreen()

    /**
     * Finishes with result code 258 and no extras.
     */
    override fun onCancel() {
        setResult(258, Intent())
        finish()
    }

    /*
     * Deletes the current task together with all of its task items.
     */
    override fun deleteTask() {
        // The item tasks are deleted before the parent task; without an edited task, nothing is
        // deleted.
        if (task != null) {
            val foundItems = presenter?.loadTaskItems(task!!)
            if (foundItems != null && !foundItems.isEmpty()) {
                for (item in foundItems) {
                    presenter?.deleteTask(item)
                }
            }
            presenter?.deleteTask(task!!)
        }
    }

    companion object
}
