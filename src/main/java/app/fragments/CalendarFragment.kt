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
import com.google.android.material.button.MaterialButton
import com.supersonic.evvaria.R
import com.supersonic.evvaria.activities.DashboardActivity
import com.supersonic.evvaria.mvp.model.Task
import java.util.Locale
import J8.f_2
import J8.p_2
import N8.m_2
import R5.b_2
import R5.c_2
import R5.d_2
import S5.e_2
import S5.h_2

class CalendarFragment : BaseFragment(), MapViewContract, TaskListener {

    private lateinit var taskAdapter: TaskAdapter
    private lateinit var selectedDay: f_2
    private var selectedMonth: c_2? = null

    private var _binding: CalendarScreenBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, because onDestroyView clears
     * _binding.
     */
    private val binding get() = _binding!!
    private val addTaskRequest = 1
    private val editTaskRequest = 2

    @JvmField
    var presenter: CalendarPresenter2? = null

    /**
     * This is replaced wholesale by showMap. The day binder reads it on every bind, so cells only
     * change after they are rebound.
     */
    private var todosByDate: Map<f_2, MutableList<Task>> = mutableMapOf()
    private val tasks = mutableListOf<Task>()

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
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedDay = f_2.M()
        setupCalendar()
        tasks.clear()
        tasks.addAll((presenter?.getModelsForDate(selectedDay) ?: emptyList()).toMutableList())
        taskAdapter = TaskAdapter(requireContext(), tasks, this)
        setupRecyclerView()
        binding.floatingButton.setOnClickListener {
            startActivityForResult(
                NewTaskIntents.createNewTaskIntent(
                    requireActivity(),
                    J8.b_2.a(selectedDay.w().A(J8.q_2.x()).v()),
                ),
                addTaskRequest
            )
        }
    }

    private fun setupCalendar() {
        val calendarView = binding.calendarView
        val currentMonth = p_2.C()
        // The calendar spans thirteen months, from six months back to six months ahead of the
        // current one.
        val firstMonth = currentMonth.B(6L)
        val lastMonth = currentMonth.H(6L)
        val firstDayOfWeek = m_2.e(Locale.getDefault()).b()
        calendarView.Z1(firstMonth, lastMonth, firstDayOfWeek)
        calendarView.Y1(currentMonth)
        // The initial selection waits until the calendar has laid out, so the day cells it rebinds
        // exist. Because selectedDay already equals the date passed in, this call is a no-op
        // unless the selection changed in the meantime.
        binding.calendarView.post {
            selectDate(selectedDay)
        }
        presenter?.loadModels(
            T5.a_2.c(f_2.M()).r(1),
            T5.a_2.c(f_2.M()).r(T5.a_2.c(f_2.M()).z())
        )
        calendarView.setDayBinder(object : S5.b_2<DayViewHolder> {
            override fun a(view: View) = DayViewHolder(view)
            override fun b(container: DayViewHolder, day: b_2) {
                container.day = day
                container.dayText.text = day.e().dayOfMonth.toString()
                if (day.h() == d_2.THIS_MONTH) {
                    container.dayText.visibility = View.VISIBLE
                    if (day.e() == selectedDay) {
                        container.dayText.setBackgroundResource(R.drawable.rounded_with_color)
                        BackgroundTinter.Tinter.tintBackground(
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
                    // Days from the neighbouring months keep their cell but are hidden, so the
                    // grid stays aligned.
                    container.dayText.visibility = View.INVISIBLE
                }
                // A day shows the bottom dot only when the last map from showMap has a key for it,
                // even if that key's list is empty.
                if (todosByDate.containsKey(day.e())) {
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
        })
        calendarView.setMonthHeaderBinder(object : e_2<MonthViewHolder> {
            override fun a(view: View) = MonthViewHolder(view)
            override fun b(container: MonthViewHolder, month: c_2) {
                container.monthText.text = DateUtils.DateFormatter.formatMonth(
                    J8.b_2.a(month.h().r(1).w().A(J8.q_2.x()).v())
                )
                container.yearText.text = month.h().year.toString()
                container.actionButton.setOnClickListener {
                    // Scroll to an adjacent month
                    binding.calendarView.P1()?.let {
                        binding.calendarView.a2(T5.a_2.a(it.h()))
                    }
                }
                container.weekTitle.setOnClickListener {
                    // Scroll to the month on the other side
                    binding.calendarView.P1()?.let {
                        binding.calendarView.a2(T5.a_2.b(it.h()))
                    }
                }
            }
        })
        calendarView.setMonthScrollListener { month ->
            presenter?.loadModels(
                month.h().r(1),
                month.h().r(month.h().z())
            )
            selectedMonth = month
            // If the selected day falls outside the month scrolled to, selection moves to that
            // month's first day. The task list therefore always shows a day from the visible
            // month.
            if (selectedDay.F() != month.h().v()) {
                selectDate(month.h().r(1))
            }
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = taskAdapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(binding.recyclerView.context, layoutManager.r2())
        )
    }

    private fun loadTasksForDate(date: f_2) {
        tasks.clear()
        val tasksForDate = (presenter?.getModelsForDate(date) ?: emptyList()).toMutableList()
        // The null check never succeeds because toMutableList never returns null. An empty result
        // shows titleView in place of the list.
        if (tasksForDate == null || tasksForDate.isEmpty()) {
            binding.titleView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            tasks.addAll(tasksForDate)
            binding.titleView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
        // tasks is the same list instance handed to TaskAdapter, so it is refilled in place and
        // not replaced.
        taskAdapter.notifyDataSetChanged()
    }

    override fun showMap(todos: Map<f_2, MutableList<Task>>) {
        todosByDate = todos
        // A non-null selectedMonth means the user has scrolled at least once, so only that month's
        // day cells are redrawn to pick up the new task dots. Before any scroll, the selected day
        // is moved to f_2.M() instead.
        if (selectedMonth != null)
            binding.calendarView.X1(selectedMonth!!.h())
        else
            selectDate(f_2.M())
    }

    override fun showLoading() {
        (activity as DashboardActivity).showLoading()
    }

    override fun getPresenter(): BasePresenter2 {
        // This throws if presenter was never assigned.
        return presenter!!
    }

    /**
     * The current month range is reloaded first so the dots are refreshed, then the list for
     * selectedDay is rebuilt.
     */
    override fun refreshTasks() {
        presenter?.loadModels(
            T5.a_2.c(selectedDay).r(1),
            T5.a_2.c(selectedDay).r(T5.a_2.c(selectedDay).z())
        )
        loadTasksForDate(selectedDay)
    }

    override fun getApiaryLabel(
        local_id: String,
        showOnlyApiaryName: Boolean,
        showWithApiaryName: Boolean
    ): String? {
        return if (showOnlyApiaryName) presenter?.getHiveName(local_id)
        else {
            // When both names are wanted, they are joined with a space. A null name from the
            // presenter would appear as the text "null".
            if (showWithApiaryName) presenter?.getHiveName(local_id) + " " + presenter?.getHiveTitle(
                local_id
            ) else presenter?.getHiveTitle(local_id)
        }
    }

    override fun editTask(task: Task) {
        startActivityForResult(
            NewTaskIntents.createNewTaskIntent(requireContext(), null, task),
            editTaskRequest
        )
    }

    override fun saveTask(task: Task) {
        presenter?.updateTask(task)
    }

    override fun hideLoading() {
        (activity as DashboardActivity).hideLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == addTaskRequest) {
            loadTasksForDate(selectedDay)
            // The sync snackbar appears only for a successful add whose result carries the
            // is_google_calendar extra. The list reloads whatever the result was.
            if (data != null && data.hasExtra("is_google_calendar") && resultCode == Activity.RESULT_OK) {
                ContainerLayoutHelper.SnackbarHelper.showSnackbar(
                    binding.scroll,
                    getString(R.string.google_calendar_sync)
                )
            }
        } else if (requestCode == editTaskRequest &&
            resultCode == 258
        ) {
            ContainerLayoutHelper.SnackbarHelper.showSnackbar(
                binding.scroll, getString(
                    R.string.task_saved
                )
            )
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * This is a no-op when the date is already selected, so repeated taps and month scrolls that
     * land on the same day neither rebind cells nor reload the list.
     */
    fun selectDate(date: f_2) {
        if (selectedDay != date) {
            val oldDate = selectedDay
            selectedDay = date
            // Both the old and the new day are rebound, because the day binder highlights only the
            // cell equal to selectedDay. Rebinding just the new one would leave the old highlight
            // in place.
            binding.calendarView.V1(oldDate)
            binding.calendarView.V1(selectedDay)
            loadTasksForDate(selectedDay)
        }
    }

    inner class DayViewHolder(view: View) : h_2(view) {
        val dayText: TextView = view.findViewById(R.id.calendarDayText)
        lateinit var day: b_2

        init {
            view.setOnClickListener {
                // Taps on hidden days from neighbouring months are ignored, matching the binder,
                // which only shows THIS_MONTH days.
                if (day.h() == d_2.THIS_MONTH) {
                    selectDate(day.e())
                }
            }
        }
    }

    inner class MonthViewHolder(view: View) : h_2(view) {
        val monthText: TextView = view.findViewById(R.id.calendarMonthText)
        val yearText: TextView = view.findViewById(R.id.calendarYearText)
        val actionButton: MaterialButton = view.findViewById(R.id.calendarAction)
        val weekTitle: TextView = view.findViewById(R.id.calendarIn)
    }

    companion object {
        fun create(): CalendarFragment {
            return CalendarFragment()
        }
    }
}
