/*
 * Lists tasks in a RecyclerView and lets the user add or open them. The presenter is attached
 * first and then asked to load tasks; it answers through showSummary, which refills the adapter's
 * list and switches between the list and an empty message. Adding and editing open the new-task
 * screen for a result, and certain results trigger a reload. The "task_priority" extra picks the
 * title and is passed to every load and to the add screen.
 */
package com.supersonic.evvaria.activities

import app.frame.ui.TaskAdapter
import app.frame.ui.TaskListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Task
import app.databinding.FabListBinding2
import app.presenter.SummaryViewContract
import app.presenter.TaskListPresenter
import app.evvaria.dto.ParentTask
import app.intents.NewTaskIntents
import app.util.ContainerLayoutHelper
import javax.inject.Inject

class TaskListActivity : TaskListBaseActivity(), SummaryViewContract, TaskListener {

    private lateinit var binding: FabListBinding2
    private lateinit var taskAdapter: TaskAdapter
    private val requestCodeNew = 1
    private val requestCodeEdit = 2
    /**
     * The adapter holds this same list instance, so it must be changed in place. Assigning a new
     * list would leave the adapter showing the old one.
     */
    private var tasks: MutableList<ParentTask> = mutableListOf()

    private var showPriority = false

    @Inject
    @JvmField
    var presenter: TaskListPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FabListBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.included.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        showPriority = intent.getBooleanExtra("task_priority", false)
        if (showPriority) {
            supportActionBar?.title = getString(R.string.title_activity_task_list_with_priority)
        } else {
            supportActionBar?.title = getString(R.string.title_activity_task_list)
        }
        // The view is attached before initTaskList runs, since its loadTasks call reports back
        // through this activity.
        presenter?.attachView(this)
        initTaskList()
        applyScreenSettings()
    }

    private fun initTaskList() {
        taskAdapter = TaskAdapter(this, tasks, this, true)
        setupRecyclerView()
        presenter?.loadTasks(showPriority)
        binding.fab.setOnClickListener { onAddClicked(it) }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = taskAdapter
        binding.list.addItemDecoration(
            DividerItemDecoration(
                binding.list.context,
                layoutManager.orientation
            )
        )
    }

    private fun onAddClicked(view: View) {
        startActivityForResult(
            NewTaskIntents.createNewTaskIntent(this, taskPriority = showPriority),
            requestCodeNew
        )
    }

    override fun showSummary(tasks: List<*>) {
        this.tasks.clear()
        if (tasks.isEmpty()) {
            binding.list.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
        } else {
            // Only ParentTask elements are kept. A non-empty result containing none of them shows
            // the list view with no rows.
            this.tasks.addAll(tasks.filterIsInstance<ParentTask>())
            binding.list.visibility = View.VISIBLE
            binding.emptyText.visibility = View.GONE
        }
        taskAdapter.notifyDataSetChanged()
    }

    override fun onSummaryClosed() {

    }

    /**
     * Editing reuses the new-task screen with the chosen task and a null second argument, under
     * the edit request code.
     */
    override fun onTaskClicked(task: Task) {
        startActivityForResult(
            NewTaskIntents.createNewTaskIntent(this, null, task),
            requestCodeEdit
        )
    }

    override fun onTaskUpdated(task: Task) {
        presenter?.updateTask(task)
        presenter?.loadTasks(showPriority)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == requestCodeNew) {
            presenter?.loadTasks(showPriority)
            // The calendar message appears only when the new-task screen returned RESULT_OK with
            // the "is_google_calendar" extra. The reload above runs for any result.
            if (data != null && data.hasExtra("is_google_calendar")) {
                if (resultCode == Activity.RESULT_OK) {
                    ContainerLayoutHelper.showSnackbarMessage(binding.root, getString(R.string.task_saved_to_google_calendar))
                }
            }
        }
        else if (requestCode == requestCodeEdit) {
            // Result 258 reloads and shows the updated message, and 257 reloads silently. Any
            // other code leaves the list as it is.
            if (resultCode == 258) {
                ContainerLayoutHelper.showSnackbarMessage(binding.root, getString(R.string.updated))
                presenter?.loadTasks(showPriority)
            }
            if (resultCode == 257) {
                presenter?.loadTasks(showPriority)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLocalIdLabel(local_id: String, showOnlyApiaryName: Boolean, showWithApiaryName: Boolean): String? {
        // showOnlyApiaryName takes precedence over showWithApiaryName. For example, key K7 and
        // title North give "K7", "K7 North" or "North" in the three cases.
        if (showOnlyApiaryName) {
            return presenter?.getHiveKey(local_id)
        }
        if (showWithApiaryName) {
            return "${presenter?.getHiveKey(local_id)} ${presenter?.getHiveTitleById(local_id)}"
        }
        return presenter?.getHiveTitleById(local_id)
    }
}
