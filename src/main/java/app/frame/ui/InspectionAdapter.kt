/*
 * Lists an apiary's vet inspections. Each row shows an approved icon, the creation date, the
 * weekday and time, and the note, and tapping a row opens that inspection in an activity built
 * with the apiary. Position 0 holds a header holder that is bound with a not-found label but
 * hidden, so inspections sit at positions 1 onward and read inspections[position - 1].
 * getItemCount always counts that header slot, even when the list is empty.
 */
package app.frame.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.intents.VetInspectionNewIntents
import app.util.BackgroundTinter
import app.util.DateUtils
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.VetInspection

class InspectionAdapter(
    private val context: Context,
    private var inspections: List<VetInspection>,
    private val apiary: Apiary
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var headerType = 0
    private val itemType = 1

    class InspectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.inspection_approved)
        val dateText: TextView = view.findViewById(R.id.inspection_date)
        val timeText: TextView = view.findViewById(R.id.inspection_time)
        val summaryText: TextView = view.findViewById(R.id.summary_text)
    }

    class InspectionEmptyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.apiary_header_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headerType) {
            val emptyView = LayoutInflater.from(parent.context)
                .inflate(R.layout.apiary_header, parent, false)
            InspectionEmptyHolder(emptyView)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_inspection, parent, false)
            InspectionViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InspectionViewHolder -> {
                // Uses the bind-time position minus the header, so row 1 shows inspections[0].
                val inspection = inspections[position - 1]
                // Every row gets the same approved drawable and tint, and no field of the
                // inspection changes the icon.
                holder.icon.setImageDrawable(
                    BackgroundTinter.setTintList(
                        context.getDrawable(R.drawable.ic_status_approved)!!,
                        ContextCompat.getColorStateList(context, R.color.button_color_approved)
                    )
                )
                holder.dateText.text =
                    DateUtils.formatWithPattern(inspection.created, "dd MMMM, yyyy")
                holder.timeText.text =
                    DateUtils.formatWeekdayTime(inspection.created)
                holder.summaryText.text = inspection.note
                // The lambda captures this bind's inspection, and each rebind replaces the
                // listener with one for the new item.
                holder.itemView.setOnClickListener {
                    openInspection(inspection, it)
                }
            }

            is InspectionEmptyHolder -> {
                // The label is set, but the next line hides the whole header row on every bind.
                holder.label.text = context.getString(R.string.inspection_not_found)
                holder.itemView.visibility = View.GONE
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position))
            headerType
        else
            itemType
    }

    override fun getItemCount(): Int {
        return inspections.size + 1
    }

    private fun isHeaderPosition(position: Int) = position == 0

    /**
     * parent is not read, and the intent is started from the adapter's context.
     */
    private fun openInspection(inspection: VetInspection, parent: View) {
        context.startActivity(
            VetInspectionNewIntents.createVetInspectionNewIntent(context, apiary, inspection)
        )
    }

}
