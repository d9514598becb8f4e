/*
 * Binds a list of parent tasks, each row showing a title, an optional description, done and
 * important checkboxes, and a nested list of child tasks. onBindViewHolder sorts each parent's
 * children, fills the views and sets listeners. Ticking done reorders the shared tasks list at
 * once, marks every child the same way, and posts the list-move notification and the parent's save
 * to run afterwards. The adapter passes itself to each ChildTaskAdapter as TaskRowCallbacks, so
 * child updates and id labels go through the same TaskListener.
 */
package app.frame.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.evvaria.dto.ParentTask
import app.util.DateUtils
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Task
import com.supersonic.evvaria.util.ui.ChildLayoutManager

/**
 * tasks is changed in place by onDoneChanged, so row order on screen follows this list; showNotes
 * decides whether the due date is part of each description.
 */
class TaskAdapter(
    private val context: Context,
    private var tasks: MutableList<ParentTask>,
    private var listener: TaskListener,
    private var showNotes: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), TaskRowCallbacks {
    override fun getItemCount(): Int {
        return tasks.size
    }

    /**
     * Every row uses the same layout whatever viewType is, so the cast to TaskViewHolder in
     * onBindViewHolder always holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.task_list_layout, parent, false)
        return TaskViewHolder(view)
    }

    inner class TaskViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView = view.findViewById<TextView>(R.id.text_view_task_title)
        val noteView = view.findViewById<TextView>(R.id.text_view_task_note)
        val doneCheckBox = view.findViewById<CheckBox>(R.id.check_box_done)
        val importantCheckBox = view.findViewById<CheckBox>(R.id.check_box_important)
        val childrenList = view.findViewById<RecyclerView>(R.id.list_children)
        val childrenContainer = view.findViewById<LinearLayout>(R.id.layout_children)
        val expandContainer = view.findViewById<LinearLayout>(R.id.layout_expand)
        val dueDateView = view.findViewById<TextView>(R.id.text_view_due)
        val priorityView = view.findViewById<TextView>(R.id.text_view_priority)
    }

    /**
     * Joins up to three parts: the due date line only when withDueDate is set and a date exists,
     * the listener's label for target, and the description prefix plus note. The final trim drops
     * the trailing separator, so a task with a date and nothing else gives "prefix+date". With
     * none of the three parts, the result is empty and the row hides noteView.
     */
    private fun buildDescription(task: Task, withDueDate: Boolean): CharSequence {
        var text = ""
        val dueDate = task.date
        if (withDueDate && dueDate != null) {
            val prefix = context.getString(R.string.due_date_prefix)
            val sep: CharSequence = System.getProperty("line.separator")
            val dateText = DateUtils.formatDefault(dueDate)
            text = "$prefix$dateText$sep"
        }
        val note = task.target
        if (note != null) {
            val sep: CharSequence = System.getProperty("line.separator")
            text = "$text${listener.getLocalIdLabel(note, true, false)}$sep"
        }
        val description = task.note
        // A null note and an empty note are both skipped here.
        if (description?.isNotEmpty() == true) {
            val prefix = context.getString(R.string.description_prefix)
            text = "$text$prefix${task.note}"
        }
        return text.trim()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val parentTask = tasks[position]
        // Unfinished children first, then alphabetically by title
        val doneKeySelector: (Task) -> Boolean = { task -> task.finished }
        val titleKeySelector: (Task) -> String = { task -> task.name }
        val children =
            parentTask.children().sortedWith(compareBy(doneKeySelector, titleKeySelector)).toMutableList()

        (holder as TaskViewHolder).titleView.text = parentTask.task().name
        val descriptionText = buildDescription(parentTask.task(), showNotes)
        if (descriptionText.isNotEmpty()) {
            holder.noteView.isVisible = true
            holder.noteView.text = descriptionText
        } else {
            holder.noteView.isVisible = false
        }

        // The listeners are set before isChecked is assigned below, so a recycled checkbox whose
        // state differs fires them during bind. The handlers compare against the model first, so
        // that call does nothing.
        holder.doneCheckBox.setOnCheckedChangeListener { view, isChecked ->
            onDoneChanged(
                parentTask,
                this,
                holder,
                children,
                view,
                isChecked
            )
        }
        holder.importantCheckBox.setOnCheckedChangeListener { view, isChecked ->
            onImportantChanged(
                parentTask,
                this,
                view,
                isChecked
            )
        }
        holder.doneCheckBox.isChecked = parentTask.task().finished
        holder.importantCheckBox.isChecked = parentTask.task().priority
        // The title, the checkbox tint and the note all switch to the completed colour together
        // when the parent is finished.
        holder.titleView.setTextColor(
            if (parentTask.task().finished) ContextCompat.getColor(context, R.color.completed_text)
            else ContextCompat.getColor(context, R.color.not_completed_text)
        )
        holder.itemView.setOnClickListener { view -> onItemClicked(this, parentTask, view) }
        holder.doneCheckBox.buttonTintList = ColorStateList.valueOf(
            if (parentTask.task().finished) ContextCompat.getColor(context, R.color.completed_text)
            else ContextCompat.getColor(context, R.color.colorPrimary)
        )
        holder.noteView.setTextColor(
            if (parentTask.task().finished) ContextCompat.getColor(context, R.color.completed_text)
            else ContextCompat.getColor(context, R.color.not_completed_text)
        )

        val hasChildren = parentTask.children().isNotEmpty()
        if (hasChildren) {
            holder.expandContainer.isVisible = true
            // A new child adapter and layout manager are built on every bind, so a recycled holder
            // never keeps another row's children.
            val childAdapter = ChildTaskAdapter(context, children, this)
            val layoutManager = ChildLayoutManager(context)
            layoutManager.orientation = RecyclerView.VERTICAL
            holder.childrenList.layoutManager = layoutManager
            holder.childrenList.adapter = childAdapter
            holder.childrenList.adapter!!.notifyDataSetChanged()
            // children is not empty in this branch, so index 0 exists. It is the first open child
            // if there is one, and its target label fills dueDateView.
            val firstNote = children[0].target
            holder.dueDateView.text =
                if (firstNote != null) listener.getLocalIdLabel(
                    firstNote,
                    false, true
                ) else null
            holder.dueDateView.isVisible = true
            // Tapping priorityView reveals the nested list.
            holder.priorityView.setOnClickListener { view -> showChildren(holder, view) }
        } else {
            // The child adapter is cleared so a recycled row does not keep showing the children of
            // the previous task.
            holder.expandContainer.isVisible = false
            holder.childrenList.adapter = null
            holder.dueDateView.isVisible = false
        }
    }

    private fun onImportantChanged(
        parentTask: ParentTask,
        taskAdapter: TaskAdapter,
        view: CompoundButton,
        isChecked: Boolean
    ) {
        // Acts only on a real change, so setting the checkbox to its current model value during
        // bind causes no save.
        if (parentTask.task().priority != isChecked) {
            parentTask.task().priority = isChecked
            // The save is posted so that it runs after the current checkbox callback has returned.
            view.post { saveParentAfterImportant(taskAdapter, parentTask) }
        }
    }

    private fun saveParentAfterImportant(
        taskAdapter: TaskAdapter,
        parentTask: ParentTask,
    ) {
        taskAdapter.listener.onTaskUpdated(parentTask.task())
    }

    // Finished tasks move to the end of the list, reopened ones to the top
    private fun onDoneChanged(
        parentTask: ParentTask,
        taskAdapter: TaskAdapter,
        holder: RecyclerView.ViewHolder,
        children: MutableList<Task>,
        view: CompoundButton,
        isChecked: Boolean
    ) {
        // Example: tasks [A, B, C], ticking A makes the list [B, C, A] now, and the move is
        // announced later by the posted moveItemToEnd. Children are marked and reported at once,
        // while the parent's save is posted.
        if (isChecked && !parentTask.task().finished) {
            taskAdapter.tasks.remove(parentTask)
            taskAdapter.tasks.add(taskAdapter.tasks.size, parentTask)
            holder.itemView.post { moveItemToEnd(taskAdapter, holder) }
            parentTask.task().finished = isChecked
            view.post { saveParentAfterMoveToEnd(taskAdapter, parentTask) }
            if (children.isNotEmpty()) {
                for (t in children) {
                    t.finished = isChecked
                    taskAdapter.listener.onTaskUpdated(t)
                }
                (holder as TaskViewHolder).childrenList.adapter?.notifyDataSetChanged()
            }
        } else if (!isChecked && parentTask.task().finished) {
            // Reopening puts the parent at index 0, so [B, C, A] becomes [A, B, C] when A is
            // unticked.
            taskAdapter.tasks.remove(parentTask)
            taskAdapter.tasks.add(0, parentTask)
            holder.itemView.post { moveItemToTop(taskAdapter, holder) }
            parentTask.task().finished = isChecked
            view.post { saveParentAfterMoveToTop(taskAdapter, parentTask) }
            if (children.isNotEmpty()) {
                for (t in children) {
                    t.finished = isChecked
                    taskAdapter.listener.onTaskUpdated(t)
                }
                (holder as TaskViewHolder).childrenList.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The list has already changed, but holder.adapterPosition still gives the last position
     * announced to the RecyclerView, which is the row's old index. notifyItemChanged rebinds it
     * with the new finished state, and then the move runs. Example: 3 rows with A at 0 gives
     * changed(0) and moved(0, 2).
     */
    private fun moveItemToEnd(taskAdapter: TaskAdapter, holder: RecyclerView.ViewHolder) {
        val fromPosition = holder.adapterPosition
        val toPosition = taskAdapter.tasks.size - 1
        taskAdapter.notifyItemChanged(fromPosition)
        taskAdapter.notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Reports the finished parent to the listener once the move has been posted.
     */
    private fun saveParentAfterMoveToEnd(
        taskAdapter: TaskAdapter,
        parentTask: ParentTask,
    ) {
        val task = parentTask.task()
        taskAdapter.listener.onTaskUpdated(task)
    }

    /**
     * Same as moveItemToEnd, but the target index is 0. Example: A at 2 gives changed(2) and
     * moved(2, 0).
     */
    private fun moveItemToTop(taskAdapter: TaskAdapter, holder: RecyclerView.ViewHolder) {
        val fromPosition = holder.adapterPosition
        val toPosition = 0
        taskAdapter.notifyItemChanged(fromPosition)
        taskAdapter.notifyItemMoved(fromPosition, toPosition)
    }

    private fun saveParentAfterMoveToTop(
        taskAdapter: TaskAdapter,
        parentTask: ParentTask,
    ) {
        val task = parentTask.task()
        taskAdapter.listener.onTaskUpdated(task)
    }

    /**
     * Child adapters call this through TaskRowCallbacks, so child changes reach the same listener
     * as parent changes.
     */
    override fun onTaskUpdated(task: Task) {
        listener.onTaskUpdated(task)
    }

    private fun onItemClicked(
        taskAdapter: TaskAdapter,
        parentTask: ParentTask,
        view: View
    ) {
        // A tap anywhere on the row reports the parent task, not the child tasks.
        taskAdapter.listener.onTaskClicked(parentTask.task())
    }

    override fun formatLocalId(local_id: String): String {
        // Falls back to the raw id when the listener has no label for it.
        return listener.getLocalIdLabel(local_id, false, false) ?: local_id
    }

    /**
     * Shows the nested child list and hides the view that was tapped to reveal it.
     */
    private fun showChildren(holder: RecyclerView.ViewHolder, view: View) {
        (holder as TaskViewHolder).childrenContainer.isVisible = true
        holder.priorityView.isVisible = false
    }
}
