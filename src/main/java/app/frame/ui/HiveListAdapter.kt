/*
 * Supplies a RecyclerView with one row per hive inspection record, with an optional single header
 * row before them. The row count and the view type both depend on showHeader. When it is true,
 * adapter position 0 is the header and every hive moves down one position, so binding subtracts
 * one before indexing hives. Each hive row shows the hive's number, its name, the time since its
 * latest inspection, a set of status tags rebuilt on every bind, and the latest note when there is
 * one. Tapping a row starts the hive details screen through the adapter's context.
 */
package app.frame.ui

import app.evvaria.dto.HiveInspections
import app.enums.HiveStatus
import app.intents.HiveDetailsIntents
import app.util.BackgroundTinter
import app.util.HiveUtils
import app.util.TextStyler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.supersonic.evvaria.R

/**
 * hives is read by index on every bind and is never changed here. colorKey supplies the tint for
 * the numbers of active hives, and showHeader controls the extra leading row.
 */
class HiveListAdapter(
    private val context: Context,
    private val hives: List<HiveInspections>,
    private val colorKey: String?,
    private val showHeader: Boolean?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two view-type codes only need to differ. onCreateViewHolder picks the holder class from
     * them, and onBindViewHolder then dispatches on the holder's type.
     */
    private val headerViewType = 0
    private val itemViewType = 1
    /**
     * Used by bindTags to inflate tag views, while row layouts are inflated from the parent's
     * context.
     */
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position)) {
            headerViewType
        } else {
            itemViewType
        }
    }

    /**
     * Example: 3 hives with showHeader true gives 4 positions, 0 to 3. With showHeader false or
     * null it gives 3.
     */
    override fun getItemCount(): Int {
        return if (showHeader == true) {
            hives.size + 1
        } else {
            hives.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headerViewType) {
            HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hive_header, parent, false))
        } else {
            HiveViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hive, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HiveViewHolder -> {
                // Maps an adapter position to a list index, so with the header shown, position 2
                // binds hives[1]. showHeader must be non-null here.
                val hiveIndex = if (showHeader!!) position - 1 else position
                val hiveInspection = hives[hiveIndex]

                holder.hiveNumber.text = hiveInspection.hive.number.toString()
                // Both branches set the background tint and the text colour, so a recycled holder
                // never keeps the colours of the hive it showed before. Active hives need a
                // non-null colorKey.
                if (hiveInspection.hive.status == HiveStatus.INACTIVE) {
                    BackgroundTinter.tint(holder.hiveNumber.background, context, R.color.gray)
                    holder.hiveNumber.setTextColor(ContextCompat.getColor(context, R.color.bright_gray))
                } else {
                    BackgroundTinter.tint(holder.hiveNumber.background, context, colorKey!!)
                    holder.hiveNumber.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                }
                holder.hiveName.text = hiveInspection.hive.name
                // The formatted latest-inspection date fills the placeholder in the label string.
                holder.statusText.text = context.getString(R.string.label_inspected_time_ago, HiveUtils.formatLatestInspectionDate(hiveInspection))
                // The listener is replaced on each bind so that it captures the current hive, not
                // one from an earlier use of this holder.
                holder.itemView.setOnClickListener {
                    openInspection(hiveInspection, it)
                }
                // The tags layout is passed both as the container and as the view whose visibility
                // follows whether any tag was added.
                bindTags(hiveInspection, holder.tagsLayout, holder.tagsLayout)

                // Visibility is set in both branches so that a recycled row does not keep showing
                // an earlier hive's note.
                if (HiveUtils.hasNote(hiveInspection)) {
                    // Text of the most recent inspection's note
                    holder.noteView.text = hiveInspection.inspections.sortedBy { it.inspection.date }.lastOrNull()?.note?.text
                    holder.noteView.visibility = View.VISIBLE
                } else {
                    holder.noteView.visibility = View.GONE
                }
            }
            is HeaderViewHolder -> {
                holder.headerText.text = context.getString(R.string.label_todays_feeds)
            }
        }
    }

    /**
     * Position 0 is the header unless showHeader is false, and this same test drives
     * getItemViewType.
     */
    private fun isHeaderPosition(position: Int): Boolean {
        return position == 0 && (showHeader ?: true)
    }

    /**
     * Opens the details for the whole hive rather than for a single inspection.
     */
    private fun openInspection(hiveInspection: HiveInspections, itemView: View) {
        context.startActivity(HiveDetailsIntents.createHiveDetailsIntent(context, hiveInspection.hive))
    }

    /**
     * Clears and rebuilds the tags on each bind, because a recycled layout still holds the
     * previous hive's tags. Each check that matches inflates one item_tag view with its label and
     * start icon, styles it and appends it, so the tags appear in the order of the checks.
     * Example: a flagged, inactive hive shows the family-flag tag first, then the inactive tag.
     */
    private fun bindTags(inspection: HiveInspections, layout: LinearLayout, view: View) {
        layout.removeAllViews()
        // Set by any matching check, and decides at the end whether the tag row is shown.
        var hasTag = false

        if (HiveUtils.isFamilyFlagged(inspection)) {
            hasTag = true
            val tagView = inflater.inflate(R.layout.item_tag, null) as TextView
            tagView.text = context.getString(R.string.tag_family_flagged)
            tagView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_family_flag_24dp, 0, 0, 0)
            TextStyler.style(tagView)
            layout.addView(tagView)
        }

        if (HiveUtils.isEmptyHive(inspection)) {
            hasTag = true
            val tagView = inflater.inflate(R.layout.item_tag, null) as TextView
            tagView.text = context.getString(R.string.tag_empty_hive)
            tagView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_alert_24dp, 0, 0, 0)
            TextStyler.style(tagView)
            layout.addView(tagView)
        }

        if (HiveUtils.hasActiveDrone(inspection)) {
            hasTag = true
            val tagView = inflater.inflate(R.layout.item_tag, null) as TextView
            tagView.text = context.getString(R.string.tag_drone_found)
            tagView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_alert_24dp, 0, 0, 0)
            TextStyler.style(tagView)
            layout.addView(tagView)
        }

        if (HiveUtils.isFamilyActiveWithW(inspection)) {
            hasTag = true
            val tagView = inflater.inflate(R.layout.item_tag, null) as TextView
            tagView.text = context.getString(R.string.tag_active_family_with_w)
            tagView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_bee_24dp, 0, 0, 0)
            TextStyler.style(tagView)
            layout.addView(tagView)
        }

        if (HiveUtils.isFamilyTreated(inspection)) {
            hasTag = true
            val tagView = inflater.inflate(R.layout.item_tag, null) as TextView
            tagView.text = context.getString(R.string.tag_treated_family)
            tagView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_bee_24dp, 0, 0, 0)
            TextStyler.style(tagView)
            layout.addView(tagView)
        }

        if (HiveUtils.isFamilyUnderTreatment(inspection)) {
            hasTag = true
            val tagView = inflater.inflate(R.layout.item_tag, null) as TextView
            tagView.text = context.getString(R.string.tag_family_under_treatment)
            tagView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_bee_24dp, 0, 0, 0)
            TextStyler.style(tagView)
            layout.addView(tagView)
        }

        // Unlike the other checks, this one reads the hive status directly instead of asking
        // HiveUtils.
        if (inspection.hive.status == HiveStatus.INACTIVE) {
            hasTag = true
            val tagView = inflater.inflate(R.layout.item_tag, null) as TextView
            tagView.text = context.getString(R.string.tag_inactive_hive)
            tagView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_hive_deactivated_24dp, 0, 0, 0)
            TextStyler.style(tagView)
            layout.addView(tagView)
        }

        if (HiveUtils.isFamilyVeryWeak(inspection)) {
            hasTag = true
            val tagView = inflater.inflate(R.layout.item_tag, null) as TextView
            tagView.text = context.getString(R.string.tag_family_very_weak)
            tagView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_bee_24dp, 0, 0, 0)
            TextStyler.style(tagView)
            layout.addView(tagView)
        }

        if (HiveUtils.isHiveMarked(inspection)) {
            hasTag = true
            val tagView = inflater.inflate(R.layout.item_tag, null) as TextView
            tagView.text = context.getString(R.string.tag_marked_hive)
            tagView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_alert_24dp, 0, 0, 0)
            TextStyler.style(tagView)
            layout.addView(tagView)
        }

        // With no matching check, the row becomes GONE and takes no space in the item.
        view.visibility = if (hasTag) View.VISIBLE else View.GONE
    }

    /**
     * Holds the single header row, whose text is set in onBindViewHolder.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headerText: TextView = view.findViewById(R.id.header_text)
    }

    /**
     * Looks up each child view once when the holder is created, so binds reuse these references
     * instead of searching the layout again.
     */
    class HiveViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val hiveNumber: TextView = view.findViewById(R.id.hive_number)
        val hiveName: TextView = view.findViewById(R.id.hive_name)
        val statusText: TextView = view.findViewById(R.id.status_text)
        val tagsLayout: LinearLayout = view.findViewById(R.id.tags_layout)
        val notesLayout: LinearLayout = view.findViewById(R.id.notes_layout)
        val noteView: TextView = view.findViewById(R.id.note_text_view)
    }

}
