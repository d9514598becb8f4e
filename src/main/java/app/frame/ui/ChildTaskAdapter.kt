/*
 * Shows a list of tasks, each with a done checkbox, and keeps unfinished tasks above finished
 * ones. The constructor sorts the caller's mutable list in place, so the caller sees the new order
 * too. When a checkbox changes, onTaskChecked moves the task inside that same list and flips its
 * finished flag. It then posts the RecyclerView move notification and the listener callback to the
 * view's message queue, so both run after the current check event is done. The task list and each
 * task's finished flag are the state shared by binding and the change handler.
 */
package app.frame.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Task

/**
 * The same tasks list that the caller passes in is sorted and later reordered by check changes.
 * The listener gets each task whose finished flag changed, through onTaskUpdated.
 */
class ChildTaskAdapter(
    private val context: Context,
    private val tasks: MutableList<Task>, private var listener: TaskRowCallbacks
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Looks up the title and checkbox once per inflated row, so binding does not search the view
     * hierarchy each time.
     */
    inner class TaskViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val titleText: TextView
        val doneCheckBox: CheckBox

        init {
            titleText = itemView.findViewById(R.id.txt_task_name)
            doneCheckBox = itemView.findViewById(R.id.chk_done)
        }
    }

    /**
     * The sort puts tasks that are not done first, ordered by
     * title within each group, because false orders before true.
     */
    init {
        // sortWith is stable and works in place. For example, [B done, C open, A open] becomes [A
        // open, C open, B done].
        tasks.sortWith(
            compareBy<Task>({ it.finished }, { it.name })
        )
    }

    override fun getItemCount(): Int {
        return tasks.size
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_task, parent, false)
        return TaskViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val task = tasks[position]
        // The cast holds because onCreateViewHolder creates only TaskViewHolder instances.
        val taskViewHolder =
            holder as TaskViewHolder
        taskViewHolder.titleText.setText(task.name)
        // The listener is set before setChecked, so the call below reaches this task's listener.
        // onTaskChecked ignores that call because isChecked already equals task.finished. Reversing
        // the order would fire the previous task's listener with this task's state.
        taskViewHolder.doneCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onTaskChecked(
                task,
                this,
                holder,
                buttonView,
                isChecked
            )
        }
        taskViewHolder.doneCheckBox.setChecked(task.finished)
        // Holders are recycled between finished and unfinished tasks, so every bind must set both
        // the title colour and the checkbox tint. A leftover dim colour would otherwise stay on a
        // reused row.
        taskViewHolder.titleText.setTextColor(
            if (task.finished) {
                ContextCompat.getColor(context, R.color.text_hint)
            } else {
                ContextCompat.getColor(context, R.color.foreground)
            }
        )
        taskViewHolder.doneCheckBox.setButtonTintList(
            ColorStateList.valueOf(
                if (task.finished) ContextCompat.getColor(
                    context,
                    R.color.text_hint
                ) else ContextCompat.getColor(
                    context,
                    R.color.color_secondary
                )
            )
        )
    }

    // Checked tasks move to the end of the list, unchecked ones back to the top
    private fun onTaskChecked(
        task: Task,
        adapter: ChildTaskAdapter,
        holder: ViewHolder,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Acts only when the checkbox state differs from the model, so the setChecked call during
        // binding does nothing. For example, finished=false with isChecked=true takes this branch
        // and moves the task to the end.
        if (isChecked && !task.finished) {
            // After the removal the list holds n-1 items, so adding at index size puts the task in
            // the last slot, index n-1.
            adapter.tasks.remove(task)
            adapter.tasks.add(adapter.tasks.size, task)
            // Posting delays the move notification until the check event finishes.
            // moveItemToBottom reads adapterPosition when it runs.
            holder.itemView.post { moveItemToBottom(adapter, holder) }
            adapter.notifyItemChanged((holder as TaskViewHolder).adapterPosition)
            // The flag changes before the listener call is posted, so onTaskUpdated sees the new
            // value.
            task.finished = isChecked
            buttonView.post { saveTaskDone(adapter, task) }
        } else if (!isChecked && task.finished) {
            adapter.tasks.remove(task)
            // Inserting at index 0 puts the reopened task above every other task, whatever their
            // titles.
            adapter.tasks.add(0, task)
            holder.itemView.post { moveItemToTop(adapter, holder) }
            task.finished = isChecked
            buttonView.post { saveTaskUndone(adapter, task) }
        }
    }

    /**
     * First marks the row changed so it rebinds with finished colours, then moves it from its
     * current adapter position to the last index. For example, with 5 tasks a row at position 1
     * moves to position 4.
     */
    private fun moveItemToBottom(
        adapter: ChildTaskAdapter,
        holder: ViewHolder
    ) {
        adapter.notifyItemChanged((holder as TaskViewHolder).adapterPosition)
        adapter.notifyItemMoved(holder.adapterPosition, adapter.tasks.size - 1)
    }

    /**
     * Both saveTaskDone and saveTaskUndone make the same call, so the listener can tell done from
     * undone only by reading task.finished.
     */
    private fun saveTaskDone(
        adapter: ChildTaskAdapter,
        task: Task
    ) {
        adapter.listener.onTaskUpdated(task)
    }

    /**
     * Rebinds the row with the active colours, then moves it from its current adapter position to
     * index 0, matching the insert at the head of the list.
     */
    private fun moveItemToTop(
        adapter: ChildTaskAdapter,
        holder: ViewHolder
    ) {
        adapter.notifyItemChanged((holder as TaskViewHolder).adapterPosition)
        adapter.notifyItemMoved(holder.adapterPosition, 0)
    }

    private fun saveTaskUndone(
        adapter: ChildTaskAdapter,
        task: Task
    ) {
        adapter.listener.onTaskUpdated(task)
    }
}
