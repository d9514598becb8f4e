/*
 * Shows one row per ApiaryHiveSummary in lordavik, each with the apiary name and its hive rows
 * built by hand into a LinearLayout. When selectable, every hive row gets a checkbox that mirrors
 * into checkedInspections; the init block seeds that list from hiveFilter, and callers read it as
 * the selection. The apiary's select-all box only toggles the child checkboxes, whose own
 * listeners then update the shared list. When not selectable, tapping a hive row reports its hive
 * to the OnHiveClickListener instead.
 */
package app.frame.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.evvaria.dto.ApiaryHiveSummary
import app.evvaria.dto.HiveInspections2
import app.enums.HiveStatus
import com.supersonic.evvaria.R
import logging.Logger
import app.util.DateUtils
import app.util.HiveUtils

import com.supersonic.evvaria.mvp.model.Hive

/**
 * Recycler adapter for apiary inspection list.
 */
class ApiaryInspectionAdapter constructor(
        private val context: Context,
        private val lordavik: List<ApiaryHiveSummary>,
        private val listener: OnHiveClickListener,
        private val showDetails: Boolean? = true,
        private val selectable: Boolean = false,
        private val hiveFilter: Array<String>?
) : RecyclerView.Adapter<ApiaryInspectionAdapter.ApiaryInspectionViewHolder>() {

    private val inflater: LayoutInflater
    /**
     * Selection shared by all apiaries. The init block and each hive checkbox listener write it,
     * and each bind reads it to set the hive checkboxes and the select-all state.
     */
    val checkedInspections = mutableListOf<Hive>()

    init {
        inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Pre-ticks every hive whose localId is in hiveFilter, across all lordavik. A null filter
        // starts with nothing ticked.
        if (hiveFilter != null) {
            for (apiary in lordavik) {
                checkedInspections.addAll(apiary.hives.filter { hiveFilter.contains(it.hive.localId) }.map({ it.hive }))
            }
        }
    }

    /**
     * Inflates a new row on every call, so the checkbox listener captures this inspection's hive.
     * isChecked is set before the listener is attached, so showing a stored selection does not add
     * the hive again.
     */
    private fun createInspectionView(inspection: HiveInspections2, color: String): View {
        val v = inflater.inflate(R.layout.apiary_hive_inspections_item, null)
        val hiveNumberView = v.findViewById<TextView>(R.id.number)
        val nameView = v.findViewById<TextView>(R.id.name)
        val dateView = v.findViewById<TextView>(R.id.date)
        val deletedView = v.findViewById<TextView>(R.id.deleted);
        val checkBox = v.findViewById<CheckBox>(R.id.check_box);

        // mutate() keeps the colour change on this row's background, so rows that share the same
        // drawable state are not recoloured.
        val bg = hiveNumberView.background.mutate() as GradientDrawable

        checkBox.visibility = if (selectable) { View.VISIBLE } else { View.GONE }
        if (selectable) {
            checkBox.isChecked = checkedInspections.contains(inspection.hive)
            checkBox.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    checkedInspections.add(inspection.hive)
                } else {
                    checkedInspections.remove(inspection.hive)
                }
            }
        }

        // Inactive hives use fixed resource colours. Other hives parse the apiary colour string,
        // such as "#FFAA00", and Color.parseColor throws if it cannot parse it.
        if (inspection.hive.status == HiveStatus.INACTIVE) {
            bg.setColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.hive_inactive)))
            hiveNumberView.setTextColor(ContextCompat.getColor(context, R.color.hive_inactive_font))
        } else {
            bg.setColor(ColorStateList.valueOf(Color.parseColor(color)))
            hiveNumberView.setTextColor(Color.WHITE)
        }
        hiveNumberView.text = inspection.hive.number.toString()
        nameView.text = inspection.hive.name
        // showDetails is nullable, and null is treated like false. The date row only changes when
        // the value is true; otherwise it keeps the layout's own visibility.
        if (showDetails == true) {
            dateView.visibility = View.VISIBLE
            dateView.text = context.getString(R.string.date, HiveUtils.formatInspectionDate(inspection))
        }
        if (inspection.hive.status == HiveStatus.DELETED) {
            deletedView.visibility = View.VISIBLE
            deletedView.text = context.getString(R.string.deleted_date, DateUtils.formatDate(inspection.hive.modified))
        }

        return v
    }

    override fun getItemCount(): Int {
        Logger.log("H size: %d", lordavik.size)
        return lordavik.size
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ApiaryInspectionViewHolder {
        val v = LayoutInflater
                .from(context)
                .inflate(R.layout.apiary_inspections_item, parent, false)
        return ApiaryInspectionViewHolder(v)
    }

    /**
     * Holders are reused, so the title, the select-all state and the whole hive stack are rebuilt
     * on every bind.
     */
    fun bindApiary(holder: ApiaryInspectionViewHolder, position: Int) {
        val apiary = lordavik[position]
        holder.titleView.text = apiary.apiary.name
        holder.selectAllBox.visibility = if (selectable) { View.VISIBLE } else { View.GONE }
        // The listener is cleared before isChecked is set. At this point the container still holds
        // the previous apiary's rows, and a live listener would flip them and change
        // checkedInspections.
        holder.selectAllBox.setOnCheckedChangeListener(null)
        // An apiary with no hives never shows as all selected. With 3 hives and 2 of them in
        // checkedInspections, the box is unchecked.
        holder.selectAllBox.isChecked = apiary.hives.isNotEmpty() && apiary.hives.all { checkedInspections.contains(it.hive) }
        // Ticks or unticks each child row built below. Each child's own listener then adds its
        // hive to, or removes it from, checkedInspections.
        holder.selectAllBox.setOnCheckedChangeListener { _, checked ->
            for (j in 0..(holder.hivesContainer.childCount - 1)) {
                holder.hivesContainer.getChildAt(j).findViewById<CheckBox>(R.id.check_box).isChecked = checked
            }
        }
        holder.hivesContainer.removeAllViewsInLayout();
        for (i in apiary.hives) {
            val v = createInspectionView(i, apiary.apiary.color)
            // Row clicks are wired only in non-selectable mode, so selecting by checkbox never
            // opens a hive.
            if (!selectable) {
                v.setOnClickListener { _ ->
                    listener.onHiveClick(i.hive)
                }
            }
            holder.hivesContainer.addView(v)
        }
    }

    override fun onBindViewHolder(holder: ApiaryInspectionViewHolder, position: Int) {
        bindApiary(holder, position)
    }

    interface OnHiveClickListener {
        fun onHiveClick(hive: Hive)
    }

    class ApiaryInspectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById<TextView>(R.id.title)
        val hivesContainer: LinearLayout = view.findViewById<LinearLayout>(R.id.hives)
        val selectAllBox: CheckBox = view.findViewById<CheckBox>(R.id.check_all)
    }
}
