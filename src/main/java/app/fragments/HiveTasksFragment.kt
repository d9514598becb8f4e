/*
 * Lists the tasks of one hive, whose id comes from the fragment arguments. The presenter is
 * attached in onCreateView, and each onResume asks it to load data for that hive. The results
 * arrive in showSummary, which refills a list that the adapter shares and then notifies the
 * adapter. Tapping a task opens the task screen for editing, and the add button opens it for a new
 * task. An inline update goes through the presenter and then reloads the list.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FabListBinding
import app.frame.ui.TaskAdapter
import app.frame.ui.TaskListener
import app.evvaria.dto.ParentTask
import app.intents.NewTaskIntents
import app.presenter.SummaryViewContract
import app.presenter.TaskListPresenter
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Task
import javax.inject.Inject

/**
 * Shows the tasks of a single hive.
 */
class HiveTasksFragment : HiltFragmentBase(), SummaryViewContract, TaskListener {

    /**
     * Filled by inject() and attached to this view in onCreateView, before onResume triggers
     * loading.
     */
    @Inject
    @JvmField
    var presenter: TaskListPresenter? = null

    override fun inject() {
        (generatedComponent() as HiveTasksComponent).inject(this)
    }

    /**
     * Assigned in onCreateView and never cleared; showSummary needs it, so results must arrive
     * after the view exists.
     */
    private lateinit var binding: FabListBinding
    private var hiveId: String? = null
    private lateinit var taskAdapter: TaskAdapter
    /**
     * The same list instance is given to TaskAdapter, so changes made in showSummary appear after
     * notifyDataSetChanged.
     */
    private val tasks: MutableList<ParentTask> = mutableListOf()
    /**
     * These request codes tell the add launch apart from the edit launch.
     */
    private val addTaskRequest: Int = 1
    private val editTaskRequest: Int = 2

    companion object {
        private val ARG_HIVE_ID: String = "hiveId"

        /**
         * Returns a new instance
         */
        fun newInstance(hiveId: String): HiveTasksFragment {
            return HiveTasksFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_HIVE_ID, hiveId)
                }
            }
        }
    }

    /**
     * Needs taskAdapter, so onViewCreated builds the adapter first.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.run {
            this.layoutManager = layoutManager
            adapter = taskAdapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    layoutManager.orientation
                )
            )
        }
    }

    private fun onAddTaskClick(view: View) {
        // The hive id is passed as the apiaryId parameter, so the new task is tied to this hive.
        startActivityForResult(
            NewTaskIntents.createNewTaskIntent(
                requireContext(), apiaryId = hiveId
            ), addTaskRequest
        )
    }

    /**
     * Elements that are not ParentTask are dropped. Example: a list of two ParentTask items and
     * one other object shows two rows.
     */
    override fun showSummary(tasks: List<*>) {
        this.tasks.clear()
        if (tasks.isEmpty()) {
            binding.recycler.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
        } else {
            this.tasks.addAll(tasks.filterIsInstance<ParentTask>())
            binding.recycler.visibility = View.VISIBLE
            binding.emptyText.visibility = View.GONE
        }
        taskAdapter.notifyDataSetChanged()
    }

    override fun onTaskClicked(task: Task) {
        // Editing passes a null apiaryId together with the task itself.
        startActivityForResult(
            NewTaskIntents.createNewTaskIntent(
                requireContext(),
                apiaryId = null,
                task = task
            ),
            editTaskRequest
        )
    }

    /**
     * After the update the list reloads; hiveId!! throws if the fragment was created without a
     * hive id.
     */
    override fun onTaskUpdated(task: Task) {
        presenter?.run {
            updateTask(task)
            loadHarvests(hiveId!!)
        }
    }

    /**
     * showOnlyApiaryName takes precedence over showWithApiaryName. When both are false, only the
     * title is returned. The combined form joins the key and the title with a space.
     */
    override fun getLocalIdLabel(local_id: String, showOnlyApiaryName: Boolean, showWithApiaryName: Boolean): String? {
        return if (showOnlyApiaryName) {
            presenter?.getHiveKey(local_id)
        } else if (showWithApiaryName) {
            presenter?.getHiveKey(local_id) + ' ' + presenter?.getHiveTitleById(local_id)
        } else {
            presenter?.getHiveTitleById(local_id)
        }
    }

    override fun onSummaryClosed() {
    }

    /**
     * The loading callbacks do nothing here.
     */
    override fun showLoading() = Unit

    override fun hideLoading() = Unit

    override fun showError(th: Throwable) {
        // Falls back to the default error string when the throwable has no message.
        Toast.makeText(requireContext(), th.message ?: getString(R.string.default_error), Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run{
            // Read in onCreate so the id is ready before onViewCreated and onResume use it.
            hiveId = getString(ARG_HIVE_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        presenter?.attachView(this)
        return FabListBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onResume() {
        // Reloading on every resume also refreshes the list after returning from the add or edit
        // screens.
        super.onResume()
        hiveId?.let {
            presenter?.loadHarvests(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        taskAdapter = TaskAdapter(requireContext(), tasks, this, true)
        setupRecyclerView()
        // Without a hive id the add button gets no click listener, because a new task could not be
        // tied to a hive.
        if (hiveId != null) {
            binding.fab.setOnClickListener { onAddTaskClick(it) }
        }
    }

}
