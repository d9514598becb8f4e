/*
 * Lists a hive's harvests followed by one title row that shows their summed value, and passes a
 * tapped harvest, together with the hive, to HarvestAdapterListener.openHarvest. Unlike the other
 * adapters here, the title row comes last: positions 0 to harvests.size - 1 are harvests, and
 * position harvests.size is the title.
 */
package app.frame.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.DateUtils
import app.util.PercentFormatter
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Harvest
import com.supersonic.evvaria.mvp.model.Hive
import java.util.Date

class HiveHarvestAdapter(private val context: Context, private val hive: Hive, private val harvests: List<Harvest>, private val listener: HarvestAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemViewType = 0
    private val headerViewType = 1

    override fun getItemCount(): Int {
        return harvests.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 harvests, positions 0 to 2 are items and position 3 is the title. An empty list
        // shows only the title.
        return if (position == harvests.size) headerViewType else itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is SummaryViewHolder) {
            // The position indexes harvests directly because the title row comes after them.
            val harvest = harvests[position]
            holder.valueView.text = PercentFormatter.format(harvest.value)
            holder.labelView.setText(context.getString(harvest.type.resourceId))
            holder.extraView.setText(context.getString(harvest.unit.resourceId))
            // Shows the date from getDisplayDate as the day, full month name and year.
            holder.amountView.text = DateUtils.formatWithPattern(getDisplayDate(harvest), "dd MMMM, yyyy")
            holder.itemView.setOnClickListener { listener.openHarvest(hive, harvest) }
        } else if (holder is TitleViewHolder) {
            holder.titleView.setText(context.getString(R.string.harvest_history, formatTotal(harvests)))
        }

    }

    // Falls back to the creation date when the harvest date is before 1 Feb 2000
    private fun getDisplayDate(harvest: Harvest): Date {
        return if (harvest.date.before(Date(100, 1, 1))) harvest.created else harvest.date
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == itemViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_harvest_list, parent, false)
            SummaryViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_title_value, parent, false)
            TitleViewHolder(view)
        }
    }

    /**
     * Adds up every harvest's value and formats the sum with PercentFormatter, just as each row's
     * value is formatted. An empty list gives 0.0.
     */
    private fun formatTotal(harvests: List<Harvest>): String {
        var total = 0.0

        for (harvest in harvests) {
            total += harvest.value
        }

        return PercentFormatter.format(total)
    }
}
