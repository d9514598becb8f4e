/*
 * Shows one editable feeding row per hive under an apiary-name header, and writes what the user
 * enters straight back into each HiveFeeding's feeding.value. Adapter position 0 is the header and
 * position p holds hives[p - 1], so every hive lookup subtracts one. Each row holder owns a
 * FeedingValueWatcher created in onCreateViewHolder and re-pointed to its hive on every bind,
 * because holders are reused for other hives. For PERGA feeding the amount is a frame count picked
 * from a dialog instead of typed text, and the first hive row offers to confirm its typed value
 * through the ValueConfirmListener. filterFed then reads back the hives that ended up with an
 * amount.
 */
package app.frame.ui

import com.supersonic.evvaria.util.ui.setStringValue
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
import app.evvaria.dto.HiveFeeding
import app.dialog.ConfirmDialog
import app.dialog.ConfirmListener2
import app.enums.HiveType
import app.groupaction.intents.ValueConfirmListener
import app.util.BackgroundTinter
import lordavik.ui.FrameSelectionDialog
import com.supersonic.evvaria.R
import com.supersonic.evvaria.activities.BaseActivity
import com.supersonic.evvaria.util.ui.SelectionView

/**
 * The HiveFeeding objects in hives are changed in place by the bindings and watchers, so callers
 * read the entered amounts from these same objects, for example through filterFed.
 */
class FeedingAdapter(private val context: Context, val hives: List<HiveFeeding>, private val tintKey: String?, private val apiaryName: String, private val feedingType: HiveType,
                     private val valueConfirmedListener: ValueConfirmListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private val headerViewType = 0
    private val itemViewType = 1

    private fun isHeaderPosition(position: Int): Boolean {
        return position == 0 
    }

    override fun getItemCount(): Int {
        // One extra row is added for the header. With 3 hives the count is 4, and positions 1 to 3
        // map to hives[0] to hives[2]. With no hives only the header shows.
        return hives.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (!isHeaderPosition(position)) itemViewType else headerViewType
    }

    /**
     * Builds a new list of the hives whose feeding.value is non-null, keeping their order. An
     * amount of 0.0 still counts, while a cleared field, which stores null, does not.
     */
    fun filterFed(): List<HiveFeeding> {
        val harvestedHives = ArrayList<HiveFeeding>()
        for (harvestHive in hives) {
            if (harvestHive.feeding.value != null) {
                harvestedHives.add(harvestHive)
            }
        }
        return harvestedHives
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is FeedingHolder) {
            // Subtracting one skips the header, so adapter position 2 binds hives[1].
            val hiveHarvest = hives[holder.getAdapterPosition() - 1]
            // The watcher was made with the holder and may still point at the hive it showed
            // before being reused. Updating it on every bind makes later typed input land on this
            // row's hive.
            holder.listener.setPosition(holder.getAdapterPosition() - 1)
            holder.countTxt.text = hiveHarvest.hive.number.toString()
            // tintKey is asserted non-null here, so a null tintKey throws as soon as any hive row
            // is bound, while a list with only the header still works.
            BackgroundTinter.tintColorString(holder.countTxt.background, context, tintKey!!)
            holder.nameTxt.text = hiveHarvest.hive!!.name
            // A null amount shows as an empty field; otherwise the Double's own text is shown, so
            // 2.5 shows as "2.5".
            holder.valueContainer.stringValue = if (hiveHarvest.feeding.value?.toString() != null) hiveHarvest.feeding.value?.toString() else ""
            holder.valueContainer.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            // The frame field shows the amount cut to an integer, so 3.0 shows as "3" and 2.7 as
            // "2". It shows the empty-string resource when no amount is set.
            holder.framesContainer.stringValue = if (hiveHarvest.feeding.value?.toInt()?.toString() != null) hiveHarvest.feeding.value?.toInt()?.toString() else context.getString(R.string.empty)
            holder.framesContainer.setOnClickListener {

                // Offers frame counts 1 through 20.
                val frames = IntArray(20)
                for (i in 0..19) {
                    frames[i] = i + 1
                }

                val frameDialog = FrameSelectionDialog.FACTORY.newInstance(frames, 0, object : FrameSelectionDialog.FrameCountListener {
                    override fun onNumberPicked(frames: Int) {
                        holder.framesContainer.setStringValue(frames.toString())
                        // For PERGA the picked frame count itself becomes the feeding amount,
                        // stored as a Double, so filterFed will include this hive.
                        hiveHarvest.feeding.value = frames.toDouble();
                    }
                })
                // The context must be a BaseActivity, or this cast throws.
                frameDialog.show((context as BaseActivity).getSupportFragmentManager(), "frames_picker")
            }

        } else if (holder is FeedingHeaderHolder) {
            // The header row only shows the apiary name and has no input.
            holder.title.text = apiaryName
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == headerViewType) {
            // header view stuff
            val headerView = LayoutInflater.from(parent.context).inflate(R.layout.item_header, parent, false)
            return FeedingHeaderHolder(headerView)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feeding, parent, false)
            // Each item holder gets its own watcher. As an inner class, it writes into this
            // adapter's hives list.
            val valueListener = FeedingValueWatcher()
            return FeedingHolder(view, valueListener, valueConfirmedListener, feedingType)
        }
    }

    /**
     * Links one row's text field to hives[position].feeding.value, where position is a zero-based
     * index into hives, not an adapter position.
     */
    inner class FeedingValueWatcher : TextWatcher {

        /**
         * Starts at 0 and only points at the right hive once onBindViewHolder has called
         * setPosition.
         */
        private var position: Int = 0

        fun setPosition(position: Int) {
            this.position = position
        }

        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        /**
         * Text that does not parse as a number, such as "." or "-", is ignored. Clearing the
         * field clears the stored amount.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // For example, "12" stores 12.0 and "2.5" stores 2.5.
            if (s != null && s.isNotEmpty() && s.toString().toDoubleOrNull() != null) {
                hives[position].feeding.value = s.toString().toDouble()
            } else if (s.isNullOrEmpty()) {
                hives[position].feeding.value = null
            }
        }
    }

    /**
     * Holds one hive row's views. The four-argument constructor sets every lateinit field and
     * wires the row for the adapter's feedingType; the single-argument constructor leaves those
     * fields unset.
     */
    class FeedingHolder : RecyclerView.ViewHolder {

        lateinit var countTxt: TextView
        lateinit var nameTxt: TextView
        lateinit var valueContainer: SelectionView
        lateinit var framesContainer: SelectionView
        lateinit var listener: FeedingAdapter.FeedingValueWatcher

        constructor(itemView: View) : super(itemView)

        constructor(itemView: View,
                    valueListener: FeedingValueWatcher,
                    onConfirmValueListener: ValueConfirmListener,
                    feedingType: HiveType) : this(itemView) {
            countTxt = itemView.findViewById(R.id.txt_hive_count)
            nameTxt = itemView.findViewById(R.id.txt_hive_name)
            valueContainer = itemView.findViewById(R.id.container_feeding_detail)

            framesContainer = itemView.findViewById(R.id.container_feeding_frames)

            this.listener = valueListener

            // PERGA rows show only the frame picker, and the text field, its watcher and the focus
            // listener are not set up for them.
            if (feedingType == HiveType.PERGA) {
                framesContainer.visibility = View.VISIBLE
                valueContainer.visibility = View.GONE
            } else {
                framesContainer.visibility = View.GONE
                valueContainer.visibility = View.VISIBLE

                if (feedingType === HiveType.SYRUP) {
                    // SYRUP is measured in liters; every other non-PERGA type gets kilograms.
                    valueContainer.title = itemView.context.getString(R.string.field_feeding) + " [" + itemView.context.getString(R.string.unit_liters) + "]"

                } else {
                    valueContainer.title = itemView.context.getString(R.string.field_feeding) + " [" + itemView.context.getString(R.string.unit_kilograms) + "]"

                }

                // The watcher is attached once per holder, not on each bind, so rebinding never
                // adds further listeners.
                valueContainer.editableView.addTextChangedListener(this.listener)

                // One object both watches focus and receives the dialog's confirm callback, which
                // is why it passes itself to ConfirmDialog as the listener.
                valueContainer.editableView.onFocusChangeListener = object : View.OnFocusChangeListener, ConfirmListener2 {

                    override fun onFocusChange(view: View, focused: Boolean) {

                        // Only the first hive row asks for confirmation when it loses focus
                        if (adapterPosition == 1 && !focused) {

                            // Only non-empty text opens the dialog, so leaving an empty first row
                            // does nothing.
                            val feedingStr = valueContainer.stringValue

                            if (!feedingStr.isNullOrEmpty()) {
                                val title = itemView.context.getString(R.string.dialog_title_feed)
                                val description = itemView.context.getString(R.string.dialog_description_feeding)
                                val okTxt = itemView.context.getString(R.string.feed)
                                val cancelTxt = itemView.context.getString(R.string.dates_text_dialog_cancel)

                                val feedingDialog = ConfirmDialog.newInstance(title, description, okTxt, this, true, cancelTxt)
                                // The view's context must be an AppCompatActivity, or this cast
                                // throws.
                                feedingDialog.show((itemView.context as AppCompatActivity).supportFragmentManager, "dialog_all_feeding")
                            }

                        }
                    }

                    override fun onConfirm() {

                        val feedingStr = valueContainer.stringValue
                        // Passes null when the text does not parse, so "." gives null while "1.5"
                        // gives 1.5.
                        val value = if (feedingStr != null) feedingStr.toDoubleOrNull() else null

                        onConfirmValueListener.onValueConfirmed(value)
                    }
                }
            }

        }
    }

    class FeedingHeaderHolder(headerView: View) : RecyclerView.ViewHolder(headerView) {
        val title: TextView = headerView.findViewById(R.id.txt_title)

    }
}
