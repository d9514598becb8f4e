/*
 * Flattens apiary summaries into a single list of header and hive rows for a RecyclerView. Ticked
 * hives are tracked by localId in a set that starts from selectedHives and changes as the
 * checkboxes flip. getSelectedItems rebuilds summaries from that set. A header tap goes to
 * apiaryListener; a hive tap either toggles its checkbox or reports the hive, depending on
 * showCheckbox.
 */
package app.frame.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.evvaria.dto.ApiaryHiveSummary
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Hive

/**
 * The hives to choose from, under a header row for each apiary. With checkboxes several hives are
 * ticked (those in selectedHives to begin with); without them a tap chooses one hive.
 */
class HiveSelectAdapter(
    private val context: Context,
    private val summaries: List<ApiaryHiveSummary>,
    private val listener: HiveSelectListener,
    private val apiaryListener: ((ApiaryHiveSummary) -> Unit)?,
    private val showCheckbox: Boolean,
    selectedHives: Array<String>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface HiveSelectListener {
        fun onHiveSelected(hive: Hive)
    }

    /**
     * Keys are hive localIds; a null selectedHives starts with nothing ticked, and duplicate ids
     * collapse into one entry.
     */
    private val checked = selectedHives?.toMutableSet() ?: mutableSetOf()

    /** Each row is an apiary (its summary) or one of its hives. */
    private val rows: List<Any>
        get() = summaries.flatMap { summary -> listOf<Any>(summary) + summary.hives.map { it.hive } }

    class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.apiary_header_title)
    }

    class HiveHolder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.hive_number)
        val name: TextView = view.findViewById(R.id.hive_name)
        val check: CheckBox = view.findViewById(R.id.hive_exchange_check)
    }

    /**
     * rows is a getter, so every call rebuilds the list. Two apiaries with 3 and 2 hives give 7
     * rows: a header, 3 hives, a header, 2 hives.
     */
    override fun getItemCount() = rows.size

    /**
     * View type 0 is a header and 1 is a hive; onCreateViewHolder picks the layout from this
     * value.
     */
    override fun getItemViewType(position: Int) = if (rows[position] is ApiaryHiveSummary) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) HeaderHolder(inflater.inflate(R.layout.apiary_header, parent, false))
        else HiveHolder(inflater.inflate(R.layout.item_hive_check, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        if (holder is HeaderHolder && row is ApiaryHiveSummary) {
            holder.title.text = row.apiary.name
            // apiaryListener may be null, in which case a header tap does nothing.
            holder.itemView.setOnClickListener { apiaryListener?.invoke(row) }
        } else if (holder is HiveHolder && row is Hive) {
            holder.number.text = row.number.toString()
            holder.name.text = row.name
            holder.check.visibility = if (showCheckbox) View.VISIBLE else View.GONE
            // The old listener is cleared first, so setting isChecked on a recycled holder does
            // not write the previous row's state into checked.
            holder.check.setOnCheckedChangeListener(null)
            holder.check.isChecked = row.localId in checked
            holder.check.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) checked.add(row.localId) else checked.remove(row.localId)
            }
            holder.itemView.setOnClickListener {
                // With checkboxes, the tap toggles the box and its listener updates checked;
                // without them the hive goes straight to the listener.
                if (showCheckbox) holder.check.toggle() else listener.onHiveSelected(row)
            }
        }
    }

    /** The apiaries with only their ticked hives; apiaries with none ticked are left out. */
    fun getSelectedItems(): List<ApiaryHiveSummary> = summaries.mapNotNull { summary ->
        val hives = summary.hives.filter { it.hive.localId in checked }
        // Each result is a new summary with the apiary and only its ticked hives; with hives 1, 2
        // and 3 where only 2 is ticked, it holds hive 2 alone.
        if (hives.isEmpty()) null else ApiaryHiveSummary().also {
            it.apiary = summary.apiary
            it.hives = hives
        }
    }
}
