/*
 * Shows one harvest row per hive under an apiary-name header. The user can type a harvested amount
 * and, for most honey types, pick a frame count, and both are written straight into each
 * HiveHarvest.harvest. Position 0 is the header and position p binds hives[p - 1]. Each row holder
 * owns a HoneyValueWatcher, attached once when the holder is created and re-pointed to its hive on
 * every bind. filterHarvested reads the results back as the hives with a positive amount or frame
 * count.
 */
package app.frame.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.evvaria.dto.HiveHarvest
import app.enums.FeedingUnit
import app.enums.HoneyType
import app.util.BackgroundTinter
import lordavik.ui.FrameSelectionDialog
import com.supersonic.evvaria.R
import com.supersonic.evvaria.activities.BaseActivity
import com.supersonic.evvaria.util.ui.SelectionView
import com.supersonic.evvaria.util.ui.setStringValue

class HoneyAdapter(private val context: Context, val hives: List<HiveHarvest>, private val tintKey: String?, private val apiaryName: String,
                   private val honeyType: HoneyType) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private var headerViewType = 0
    private val itemViewType = 1

    private fun isHeaderPosition(position: Int): Boolean {
        return position == 0
    }

    override fun getItemCount(): Int {
        return hives.size + 1
    }

    /**
     * Frame counts apply to every type except PROPOLIS, POLLEN and ROYAL_JELLY, and a null type
     * counts as having frames.
     */
    private fun hasFrameCount(honeyType: HoneyType?): Boolean {
        return !(honeyType == HoneyType.PROPOLIS || honeyType == HoneyType.POLLEN || honeyType == HoneyType.ROYAL_JELLY)
    }
    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position)) headerViewType else itemViewType
    }

    /**
     * Builds a new list, in the original order, of the hives with an amount above 0 or at least
     * one frame. A hive with a zero amount and no frames is left out.
     */
    fun filterHarvested(): List<HiveHarvest> {
        val harvestedHives = ArrayList<HiveHarvest>()
        for (harvestHive in hives) {
            if (harvestHive.harvest.value > 0 || harvestHive.harvest.frames > 0) {
                harvestedHives.add(harvestHive)
            }
        }
        return harvestedHives
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is HoneyHolder) {
            // Subtracting one skips the header, so adapter position 3 binds hives[2].
            val hiveHarvest = hives[holder.bindingAdapterPosition - 1]
            // The holder may have been reused from another hive, so its watcher is re-pointed here
            // so that later typed input updates this hive's harvest.
            holder.valueListener.setPosition(holder.bindingAdapterPosition - 1)
            holder.countTxt.text = hiveHarvest.hive.number.toString()
            // tintKey is asserted non-null, so a null tintKey throws once any hive row is bound.
            BackgroundTinter.tintColorString(holder.countTxt.background, context, tintKey!!)
            holder.nameTxt.text = hiveHarvest.hive!!.name
            // An amount of 0.0 shows as an empty field. Any other amount is followed by the
            // kilogram unit label in brackets, so 2.5 shows as "2.5 [" plus that label plus "]".
            holder.valueContainer.stringValue = if (hiveHarvest.harvest.value == 0.0) "" else (hiveHarvest.harvest.value.toString() +
                    " [" + context.getString(FeedingUnit.KILOGRAM.resourceId) + "]")
            holder.framesContainer.title = context.getString(R.string.label_frames)
            // A frame count of 0 or less shows the empty-string resource.
            holder.framesContainer.stringValue = if (hiveHarvest.harvest.frames > 0) hiveHarvest.harvest.frames.toString() else context.getString(R.string.empty)
            holder.framesContainer.setOnClickListener {
                // Offers frame counts 1 through 20.
                val frames = IntArray(20)
                for (i in 0..19) {
                    frames[i] = i + 1
                }

                val frameDialog = FrameSelectionDialog.FACTORY.newInstance(frames, 0, object : FrameSelectionDialog.FrameCountListener {
                    override fun onNumberPicked(frames: Int) {
                        holder.framesContainer.setStringValue(frames.toString())
                        // The picked count is stored on the harvest, so filterHarvested includes
                        // this hive even if its amount stays 0.
                        hiveHarvest.harvest.frames = frames;
                    }
                })
                // The context must be a BaseActivity, or this cast throws.
                frameDialog.show((context as BaseActivity).getSupportFragmentManager(), "frames_picker")
            }
            holder.valueContainer.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)

            // Hiding the frame field does not clear frames already stored on the harvest.
            if (hasFrameCount(honeyType)) {
                holder.framesContainer.visibility = View.VISIBLE
            } else {
                holder.framesContainer.visibility = View.GONE
            }

        } else if (holder is HoneyHeaderHolder) {
            holder.title.text = apiaryName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == headerViewType) {
            // header view stuff
            val headerView = LayoutInflater.from(parent.context).inflate(R.layout.item_header, parent, false)
            return HoneyHeaderHolder(headerView)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_honey, parent, false)
            val valueListener = HoneyValueWatcher()
            return HoneyHolder(view, valueListener, honeyType)
        }
    }

    /**
     * Writes one row's text to hives[position].harvest.value, where position is the zero-based
     * index into hives set through setPosition.
     */
    inner class HoneyValueWatcher : TextWatcher {

        private var position: Int = 0

        fun setPosition(position: Int) {
            this.position = position
        }

        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        /**
         * Text that does not parse as a number is ignored, and clearing the field resets the
         * amount to zero.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // For example, "3.2" stores 3.2, while "abc" leaves the previous amount in place.
            if (s != null && s.length > 0 && s.toString().toDoubleOrNull() != null) {
                hives[position].harvest.value = s.toString().toDouble()
            } else if (s.isNullOrEmpty()) {
                hives[position].harvest.value = 0.0
            }
        }
    }

    /**
     * Holds one hive row's views. Only the three-argument constructor sets the lateinit fields;
     * the single-argument constructor leaves them unset.
     */
    class HoneyHolder : RecyclerView.ViewHolder {

        lateinit var countTxt: TextView
        lateinit var nameTxt: TextView
        lateinit var valueContainer: SelectionView

        lateinit var framesContainer: SelectionView
        lateinit var valueListener: HoneyValueWatcher

        constructor(itemView: View) : super(itemView)

        constructor(itemView: View, valueListener: HoneyValueWatcher, honeyType: HoneyType) : this(itemView) {
            countTxt = itemView.findViewById(R.id.txt_hive_count)
            nameTxt = itemView.findViewById(R.id.txt_hive_name)
            valueContainer = itemView.findViewById(R.id.container_honey_quantity)

            framesContainer = itemView.findViewById(R.id.container_honey_frames)

            this.valueListener = valueListener

            // Attached once per holder, so binding only changes the watcher's position and never
            // adds listeners.
            valueContainer.editableView.addTextChangedListener(this.valueListener)

        }
    }

    class HoneyHeaderHolder(headerView: View) : RecyclerView.ViewHolder(headerView) {
        val title: TextView = headerView.findViewById(R.id.txt_title)
    }
}
