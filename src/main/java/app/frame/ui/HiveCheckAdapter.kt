/*
 * Shows one apiary's hives as checkable rows under a single header row, and collects the hives the
 * user ticks. Adapter position 0 is always the header, so each hive row reads hives[position - 1]
 * and getItemCount adds one for it. Tick state is stored on each HiveQueen's exchange flag, not in
 * the adapter, so checkedHives reads it back from the same list the caller passed in. The first
 * queen sets the icon tint and the replace marker, and all queens are listed in the stacked year
 * and number columns.
 */
package app.frame.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.evvaria.dto.HiveQueen
import app.util.BackgroundTinter
import app.util.StatusColors
import com.supersonic.evvaria.R

/**
 * colorKey must be non-null by the time any hive row is bound, because binding asserts it with !!
 * before tinting the number badge.
 */
class HiveCheckAdapter(
    private val context: Context,
    private val hives: List<HiveQueen>,
    private val colorKey: String?,
    private val apiaryName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids: getItemViewType returns 0 for the header at position 0 and 1 for every hive
     * row.
     */
    private var headerType = 0
    private val itemType = 1
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    class HiveCheckViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val countText: TextView = view.findViewById(R.id.hive_number)
        val nameText: TextView = view.findViewById(R.id.hive_name)
        val checkBox: CheckBox = view.findViewById(R.id.hive_exchange_check)
        val icon: ImageView = view.findViewById(R.id.queen_ic)
        val queenIds : TextView = view.findViewById(R.id.queen_ids)
        val queenNames : TextView = view.findViewById(R.id.queen_names)
        val flagView : TextView = view.findViewById(R.id.replace_flag)
    }

    class HiveCheckHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.apiary_header_title)
    }

    override fun getItemCount(): Int {
        return hives.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headerType) {
            val headerView = LayoutInflater.from(parent.context)
                .inflate(R.layout.apiary_header, parent, false)
            HiveCheckHeaderHolder(headerView)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_hive_check, parent, false)
            HiveCheckViewHolder(view)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HiveCheckViewHolder -> {
                // Subtracting one skips the header, so adapter position 1 maps to hives[0].
                val hive = hives[holder.bindingAdapterPosition - 1]
                val countText = holder.countText
                countText.text = hive.hive.number.toString()
                BackgroundTinter.tintColorString(
                    countText.background, context, colorKey!!
                )
                holder.nameText!!.text = hive.hive.name
                // This runs before the new listener is attached. A listener left from an earlier
                // bind reads the holder's current position, so it only writes this same value back
                // to this hive.
                holder.checkBox.isChecked = hive.exchange
                if (hive.queens != null) {
                    if (hive.queens.isNotEmpty()) {
                        BackgroundTinter.tintColorString(
                            holder.icon.drawable,
                            context,
                            StatusColors.colorForYear(hive.queens[0].year)
                        )
                        // One line per queen. For example, queens numbered 4 and 7 give "4\n7" in
                        // the names column, and their years line up beside them.
                        holder.queenIds.text = hive.queens.joinToString("\n") { it.year.toString() }
                        holder.queenNames.text = hive.queens.joinToString("\n") { it.number.toString() }
                        holder.queenIds.visibility = View.VISIBLE
                        holder.icon.visibility = View.VISIBLE
                        holder.queenNames.visibility = View.VISIBLE
                        // Only the first queen's replace flag decides the marker, and a null flag
                        // counts as not set.
                        if(hive.queens[0].replace == true) {
                            holder.flagView.visibility = View.VISIBLE
                        } else {
                            holder.flagView.visibility = View.GONE
                        }
                    } else {
                        holder.queenIds.visibility = View.GONE
                        holder.icon.visibility = View.GONE
                        holder.queenNames.visibility = View.GONE
                        holder.flagView.visibility = View.GONE
                    }
                }

                // The position is read when the box is toggled, not when the row is bound, so the
                // tick goes to the hive the row currently shows.
                holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    hives[holder.bindingAdapterPosition - 1].exchange = isChecked
                }
            }

            is HiveCheckHeaderHolder -> {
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
     * Rebuilt on each read by filtering on exchange, keeping list order. If only the second and
     * fourth hives are ticked, it returns those two.
     */
    val checkedHives: List<HiveQueen> get() {
        val selected = mutableListOf<HiveQueen>()
        hives.forEach {
            if (it.exchange) {
                selected.add(it)
            }
        }
        return selected
    }

}
