package app.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CalendarScreenBinding
import app.util.ContainerLayoutHelper
import app.frame.ui.TaskAdapter
import app.frame.ui.TaskListener
import app.intents.NewTaskIntents
import app.presenter.BasePresenter2
import app.presenter.CalendarPresenter2
import app.presenter.MapViewContract
import app.util.BackgroundTinter
import app.util.DateUtils
import app.evvaria.dto.ParentTask
import com.google.android.material.button.MaterialButton
import com.supersonic.evvaria.R
import com.supersonic.evvaria.activities.DashboardActivity
import com.supersonic.evvaria.mvp.model.Task
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import com.kizitonwose.calendarview.utils.yearMonth
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.WeekFields

/**
 * Acts as the presenter's view through MapViewContract and as the task list's callback through
 * TaskListener.
 */
class CalendarFragment : BaseFragment(), MapViewContract, TaskListener {

    private lateinit var taskAdapter: TaskAdapter
    /**
     * Must be set before setupCalendar runs, because the day binder and selectDate both read it.
     */
    private lateinit var selectedDay: LocalDate
    /**
     * Stays null until the first month scroll callback, and showMap uses that null to choose
     * between redrawing a month and selecting today.
     */
    private var selectedMonth: CalendarMonth? = null

    private var _binding: CalendarScreenBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws on
     * the null backing field.
     */
    private val binding get() = _binding!!
    /**
     * Request codes that let onActivityResult tell a returning add form from a returning edit
     * form.
     */
    private val addTaskRequest = 1
    private val editTaskRequest = 2

    @Inject
    @JvmField
    var presenter: CalendarPresenter2? = null

    override fun inject() {
        (generatedComponent() as CalendarFragmentBinder).bindCalendarFragment(this)
    }

    /**
     * Only the keys are read, by containsKey in the day binder, so the value type does not matter.
     */
    private var todosByDate: Map<LocalDate, *> = mutableMapOf<LocalDate, Boolean>()
    /**
     * This same list instance is handed to TaskAdapter, so clearing and refilling it followed by
     * notifyDataSetChanged is how the visible list changes.
     */
    private val tasks = mutableListOf<ParentTask>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CalendarScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is detached before the binding is dropped, so the presenter stops calling back
        // into a layout that no longer exists.
        presenter?.detachView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The month loaded below is shown through the view, so the view is attached first.
        presenter?.attachView(this)
        // selectedDay starts as today, and the initial list below is filled for that day.
        selectedDay = LocalDate.now()
        setupCalendar()
        tasks.clear()
        tasks.addAll((presenter?.getModelsForDate(selectedDay) ?: emptyList()).toMutableList())
        taskAdapter = TaskAdapter(requireContext(), tasks, this)
        setupRecyclerView()
        binding.floatingButton.setOnClickListener {
            // The form receives the selected day as a Date at midnight in the device's time zone.
            startActivityForResult(
                NewTaskIntents.createNewTaskIntent(
                    requireActivity(),
                    DateTimeUtils.toDate(selectedDay.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant()),
                ),
                addTaskRequest
            )
        }
    }

    private fun setupCalendar() {
        val calendarView = binding.calendarView
        // The calendar spans 13 months, from six months before the current one to six after, and
        // opens on the current month.
        val currentMonth = YearMonth.now()
        val firstMonth = currentMonth.minusMonths(6L)
        val lastMonth = currentMonth.plusMonths(6L)
        // The first day of each week comes from the device locale, for example Sunday or Monday.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        calendarView.setup(firstMonth, lastMonth, firstDayOfWeek)
        calendarView.scrollToMonth(currentMonth)
        binding.calendarView.post {
            selectDate(selectedDay)
        }
        // Requests tasks for the whole current month, from day 1 up to lengthOfMonth, for example
        // 1 to 30 for a 30-day month.
        presenter?.loadModels(
            LocalDate.now().yearMonth.atDay(1),
            LocalDate.now().yearMonth.atDay(LocalDate.now().yearMonth.lengthOfMonth())
        )
        // Each cell shows its day number; the selected day gets a tinted rounded background with
        // white text, and other days get black text with no background.
        calendarView.dayBinder = object : DayBinder<DayViewHolder> {
            override fun create(view: View) = DayViewHolder(view)
            override fun bind(container: DayViewHolder, day: CalendarDay) {
                container.day = day
                container.dayText.text = day.date.dayOfMonth.toString()
                // Days from the previous or next month that fill out the grid are kept in the
                // layout but made invisible.
                if (day.owner == DayOwner.THIS_MONTH) {
                    container.dayText.visibility = View.VISIBLE
                    if (day.date == selectedDay) {
                        container.dayText.setBackgroundResource(R.drawable.rounded_with_color)
                        BackgroundTinter.tint(
                            container.dayText.background,
                            context!!,
                            R.color.primaryColor
                        )
                        container.dayText.setTextColor(Color.WHITE)
                    } else {
                        container.dayText.setTextColor(Color.BLACK)
                        container.dayText.background = null
                    }
                } else {
                    container.dayText.visibility = View.INVISIBLE
                }
                if (todosByDate.containsKey(day.date)) {
                    container.dayText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        R.drawable.rounded_ovaloval
                    )
                } else {
                    container.dayText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }
        // The header shows the month name and year, and its two controls scroll to the next month
        // and to the previous month relative to the first visible one.
        calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewHolder> {
            override fun create(view: View) = MonthViewHolder(view)
            override fun bind(container: MonthViewHolder, month: CalendarMonth) {
                container.monthText.text = DateUtils.getMonthName(
                    DateTimeUtils.toDate(month.yearMonth.atDay(1).atStartOfDay().atZone(ZoneId.systemDefault()).toInstant())
                )
                container.yearText.text = month.yearMonth.year.toString()
                container.actionButton.setOnClickListener {
                    // Scroll to an adjacent month
                    binding.calendarView.findFirstVisibleMonth()?.let {
                        binding.calendarView.smoothScrollToMonth(it.yearMonth.next)
                    }
                }
                container.weekTitle.setOnClickListener {
                    // Scroll to the month on the other side
                    binding.calendarView.findFirstVisibleMonth()?.let {
                        binding.calendarView.smoothScrollToMonth(it.yearMonth.previous)
                    }
                }
            }
        }
        // After each scroll the tasks for the new month are requested, and the month is stored for
        // showMap.
        calendarView.monthScrollListener = { month ->
            presenter?.loadModels(
                month.yearMonth.atDay(1),
                month.yearMonth.atDay(month.yearMonth.lengthOfMonth())
            )
            selectedMonth = month
            if (selectedDay.month != month.yearMonth.month) {
                selectDate(month.yearMonth.atDay(1))
            }
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = taskAdapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(binding.recyclerView.context, layoutManager.orientation)
        )
    }

    /**
     * Either shows the empty-state title when the presenter has no tasks for the date, or shows
     * the list filled with them.
     */
    private fun loadTasksForDate(date: LocalDate) {
        tasks.clear()
        val tasksForDate = (presenter?.getModelsForDate(date) ?: emptyList()).toMutableList()
        if (tasksForDate == null || tasksForDate.isEmpty()) {
            binding.titleView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            tasks.addAll(tasksForDate)
            binding.titleView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
        // Runs in both branches, since the list was cleared above even when no tasks were found.
        taskAdapter.notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    override fun showMap(todos: Map<*, *>) {
        // The cast is unchecked, so any key type is accepted here, and only LocalDate keys will
        // ever match a cell.
        todosByDate = todos as Map<LocalDate, *>
        // A non-null selectedMonth means the user has scrolled at least once, so only that month's
        // day cells are redrawn to pick up the new task dots. Before any scroll, the selected day
        // is moved to today instead.
        if (selectedMonth != null)
            binding.calendarView.notifyMonthChanged(selectedMonth!!.yearMonth)
        else
            selectDate(LocalDate.now())
    }

    /**
     * Expects the host activity to be DashboardActivity; with any other host the cast throws.
     */
    override fun showLoading() {
        (activity as DashboardActivity).showLoading()
    }

    override fun getPresenter(): BasePresenter2<*> {
        // Throws if called before inject has set the presenter.
        return presenter!!
    }

    /** Each time the page shows again, as when back from the task form, its tasks are reloaded. */
    override fun refreshLordavik() {
        refreshTasks()
    }

    fun refreshTasks() {
        // Requests the month that contains selectedDay, then refills the list for that day.
        presenter?.loadModels(
            selectedDay.yearMonth.atDay(1),
            selectedDay.yearMonth.atDay(selectedDay.yearMonth.lengthOfMonth())
        )
        loadTasksForDate(selectedDay)
    }

    override fun getLocalIdLabel(
        local_id: String,
        showOnlyApiaryName: Boolean,
        showWithApiaryName: Boolean
    ): String? {
        // When only the name is wanted, the hive name is returned; when both are wanted, the name
        // and title are joined with a space; otherwise only the title is returned.
        return if (showOnlyApiaryName) presenter?.getHiveName(local_id)
        else {
            if (showWithApiaryName) presenter?.getHiveName(local_id) + " " + presenter?.getHiveTitle(
                local_id
            ) else presenter?.getHiveTitle(local_id)
        }
    }

    /**
     * Opens the same form as the add button but passes the existing task and no date, under the
     * edit request code.
     */
    override fun onTaskClicked(task: Task) {
        startActivityForResult(
            NewTaskIntents.createNewTaskIntent(requireContext(), null, task),
            editTaskRequest
        )
    }

    override fun onTaskUpdated(task: Task) {
        presenter?.updateTask(task)
    }

    override fun hideLoading() {
        (activity as DashboardActivity).hideLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // After the add form returns, the list for the selected day is reloaded whatever the
        // result code.
        if (requestCode == addTaskRequest) {
            loadTasksForDate(selectedDay)
            // The calendar sync message appears only when the form returned RESULT_OK with the
            // is_google_calendar extra.
            if (data != null && data.hasExtra("is_google_calendar") && resultCode == Activity.RESULT_OK) {
                ContainerLayoutHelper.SnackbarHelper.showSnackbarMessage(
                    binding.scrollView,
                    getString(R.string.google_calendar_sync)
                )
            }
        } else if (requestCode == editTaskRequest &&
            resultCode == 258
        ) {
            // The saved message appears only when the edit form returns result code 258.
            ContainerLayoutHelper.SnackbarHelper.showSnackbarMessage(
                binding.scrollView, getString(
                    R.string.task_saved
                )
            )
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Selecting the day that is already selected does nothing.
     */
    fun selectDate(date: LocalDate) {
        if (selectedDay != date) {
            val oldDate = selectedDay
            selectedDay = date
            // Both dates are redrawn so that the old cell loses its highlight and the new one
            // gains it.
            binding.calendarView.notifyDateChanged(oldDate)
            binding.calendarView.notifyDateChanged(selectedDay)
            loadTasksForDate(selectedDay)
        }
    }

    /**
     * Holds one day cell; day is assigned in bind before the cell can be tapped.
     */
    inner class DayViewHolder(view: View) : ViewContainer(view) {
        val dayText: TextView = view.findViewById(R.id.calendarDayText)
        lateinit var day: CalendarDay

        init {
            view.setOnClickListener {
                // Taps on days that belong to an adjacent month are ignored.
                if (day.owner == DayOwner.THIS_MONTH) {
                    selectDate(day.date)
                }
            }
        }
    }

    /**
     * Holds the header views that the month header binder fills in and wires up.
     */
    inner class MonthViewHolder(view: View) : ViewContainer(view) {
        val monthText: TextView = view.findViewById(R.id.calendarMonthText)
        val yearText: TextView = view.findViewById(R.id.calendarYearText)
        val actionButton: MaterialButton = view.findViewById(R.id.calendarAction)
        val weekTitle: TextView = view.findViewById(R.id.calendarIn)
    }

    companion object {
        /**
         * Returns a new fragment with no arguments; its presenter comes from inject.
         */
        fun create(): CalendarFragment {
            return CalendarFragment()
        }
    }
}
