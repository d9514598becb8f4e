/*
 * Lists an apiary's hives under a header row, each with an editable quantity field and note field,
 * and writes edits straight into each HiveMedicine's medicine object. Each item holder owns one
 * ValueWatcher and one NoteWatcher, attached once when the holder is created. Binding only moves
 * their target index, so typing updates hives[index] without adding listeners again. The quantity
 * field appears only when a FeedingUnit is given, and its title names that unit. On the first hive
 * row only, leaving a non-empty quantity field opens a confirm dialog, and confirming passes the
 * parsed number to the ValueConfirmListener. filledHives then returns every hive with a value or a
 * note set.
 */
package app.frame.ui

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialog
import app.dialog.ConfirmListener2
import app.evvaria.dto.HiveMedicine
import app.enums.FeedingUnit
import app.groupaction.intents.ValueConfirmListener
import app.util.BackgroundTinter
import com.supersonic.evvaria.R
import com.supersonic.evvaria.util.ui.SelectionView

/**
 * hives is public and the watchers change its elements in place, so callers see edits in the same
 * objects they passed in.
 */
class HiveEditAdapter(
    private val context: Context,
    val hives: List<HiveMedicine>,
    private val colorKey: String?,
    private val apiaryName: String,
    private val valueConformedListener: ValueConfirmListener,
    private val titleProvider: FeedingUnit?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var headerType = 0
    private val itemType = 1
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    class HiveEditViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        lateinit var countTxt: TextView
        lateinit var nameTxt: TextView
        lateinit var valueContainer: SelectionView
        lateinit var noteContainer: SelectionView
        lateinit var valueListener: ValueWatcher
        lateinit var noteListener: NoteWatcher

        /**
         * This constructor does all view lookups and listener wiring. The primary constructor
         * alone leaves the lateinit fields unset, so onCreateViewHolder must use this one.
         */
        constructor(view: View,
                    valueListener: ValueWatcher,
                    noteListener: NoteWatcher,
                    onConfirmValueListener: ValueConfirmListener,
                    titleProvider: FeedingUnit?
        ) : this(view) {
            countTxt = view.findViewById(R.id.hive_number)
            nameTxt = view.findViewById(R.id.hive_name)
            valueContainer = view.findViewById(R.id.feeding_selection)
            noteContainer = view.findViewById(R.id.note_selection)
            this.valueListener = valueListener
            this.noteListener = noteListener
            // Each watcher is added once per holder here; bind only changes its position, so
            // listeners never pile up on the same field.
            noteContainer.getEditableView().addTextChangedListener(noteListener)
            valueContainer.getEditableView().addTextChangedListener(valueListener)

            // One object serves as both the focus listener and the dialog's confirm callback, so
            // onConfirm reads the same valueContainer whose focus was lost.
            val listener = object : View.OnFocusChangeListener, ConfirmListener2 {
                override fun onConfirm() {
                    // Text that does not parse as a number, such as "1,5", reaches the listener as
                    // null.
                    onConfirmValueListener
                        .onValueConfirmed(valueContainer.stringValue?.toDoubleOrNull())
                }

                override fun onFocusChange(focusedView: View?, hasFocus: Boolean) {
                    // Position 1 is the first hive row after the header, so the dialog is offered
                    // only on that row.
                    if (adapterPosition == 1) {
                        if (!hasFocus && valueContainer.stringValue != null && valueContainer.stringValue!!.isNotEmpty()) {
                            // The view's context is cast to AppCompatActivity to reach its
                            // fragment manager, so this row must be inflated inside such an
                            // activity or the cast fails.
                            ConfirmDialog.newInstance(
                                view.context.getString(R.string.titleConfirmChange),
                                view.context.getString(R.string.maskConfirmChange),
                                view.context.getString(R.string.titleYes),
                                this,
                                true,
                                view.context.getString(R.string.titleNo)
                            )
                                .show((view.context as AppCompatActivity).supportFragmentManager, "dialog_all_medicine")
                        }
                    }

                }

            }
            valueContainer.getEditableView().onFocusChangeListener = listener

        }
    }

    class HiveEditHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.apiary_header_title)
    }

    override fun getItemCount(): Int {
        return hives.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headerType) {
            val headerView = LayoutInflater.from(parent.context)
                .inflate(R.layout.apiary_header, parent, false)
            HiveEditHeaderHolder(headerView)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_hive_edit, parent, false)

            // Each holder gets its own pair of watchers. They are inner classes so they can index
            // into this adapter's hives list.
            val valueWatcher: ValueWatcher = ValueWatcher()
            val noteWatcher: NoteWatcher = NoteWatcher()
            HiveEditViewHolder(view, valueWatcher, noteWatcher, valueConformedListener, titleProvider)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HiveEditViewHolder -> {
                val hive = hives[holder.adapterPosition - 1]

                // Positions are set before the field values are assigned below. Any text-change
                // callback raised by those assignments therefore writes to this hive, not to the
                // one the holder showed before.
                holder.valueListener!!.setPosition(holder.adapterPosition - 1)
                holder.noteListener!!.setPosition(holder.adapterPosition - 1)

                val countText = holder.countTxt
                countText.text = hive.hive.number.toString()
                BackgroundTinter.tintColorString(
                    countText.background, context, colorKey!!
                )
                holder.nameTxt!!.text = hive.hive.name
                // Null notes and null values are shown as empty text.
                holder.noteContainer!!.stringValue = hive.medicine.notes ?: ""
                holder.valueContainer!!.stringValue = hive.medicine.value?.toString() ?: ""
                holder.valueContainer!!.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                if (titleProvider != null) {
                    holder.valueContainer.setVisibility(View.VISIBLE)
                    // The title is the quantity text followed by the unit's text in square
                    // brackets.
                    holder.valueContainer!!.title =
                        context.getString(R.string.quantity_text) +
                            " [${context.getString(titleProvider.resourceId)}]"
                } else {
                    holder.valueContainer.setVisibility(View.GONE)
                }
            }

            is HiveEditHeaderHolder -> {
                holder.label.text = apiaryName
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position))
            headerType
        else
            itemType
    }

    private fun isHeaderPosition(position: Int) = position == 0

    /**
     * A hive counts as filled if either field is non-null. For example, a hive with only a note
     * and no value is included.
     */
    val filledHives: List<HiveMedicine> get() {
        val filled = mutableListOf<HiveMedicine>()
        hives.forEach {
            if (it.medicine.value != null || it.medicine.notes != null) {
                filled.add(it)
            }
        }
        return filled
    }

    /**
     * position is the hive index, which is the adapter position minus one, and bind sets it each
     * time.
     */
    inner class ValueWatcher : TextWatcher {
        private var position = 0

        fun setPosition(position: Int) {
            this.position = position
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // "2.5" stores 2.5. Non-numeric text such as "abc" leaves the earlier value unchanged;
            // clearing the field clears value.
            if (s != null && s.isNotEmpty() && s.toString().toDoubleOrNull() != null) {
                hives[position].medicine.value = s.toString().toDouble()
            } else if (s.isNullOrEmpty()) {
                hives[position].medicine.value = null
            }
        }

    }

    inner class NoteWatcher : TextWatcher {
        private var position: Int = 0

        fun setPosition(position: Int) {
            this.position = position
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}

        /**
         * Only non-empty text is written, so clearing the note field leaves the last stored note
         * in place.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s != null && s.isNotEmpty()) {
                hives[position].medicine.notes = s.toString()
            }
        }

    }

}
