/*
 * Lists queens under a single header row and opens a screen for the tapped queen. Position 0 is
 * the header, bound to HeaderViewHolder with the queens title, and each position p above 0 shows
 * queens[p - 1] in a QueenViewHolder, so the row count is one more than the list. Each queen row
 * gets a badge colored from its year, its number, state and name labels, a replacement marker when
 * flagged and, only when exactly one queen is listed, its notes. Whether a tap opens the
 * inspection queen screen or the plain edit screen depends only on whether an inspection was
 * passed in.
 */
package app.frame.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.intents.QueenEditIntents.createQueenEditIntent
import app.util.StatusColors
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Queen
import android.content.Intent
import inspection.intents.createInspectionQueenIntent

class QueenAdapter(
    private val context: Context,
    private val queens: List<Queen>,
    private val inspection: Inspection?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var headerType = 0
    private val queenType = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == headerType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_header, parent, false)
            return HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_queen, parent, false)
            return QueenViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QueenViewHolder) {
            val queen = queens[position - 1]
            val color = StatusColors.colorForYear(queen.year)
            // The badge background must be a GradientDrawable, or the cast throws; mutate keeps
            // this year's color from spreading to other badges that share the resource.
            val colorDrawable = holder.colorBadge.background?.mutate() as GradientDrawable
            colorDrawable.setColor(ColorStateList.valueOf(Color.parseColor(color)))
            // A null customIdentification is passed as an empty string, so the formatted text
            // never contains the word null.
            holder.queenNumberText.text = context.getString(R.string.text_queen_number,
                queen.number, queen.customIdentification ?: "")
            holder.traitText.text = context.getString(R.string.text_queen_trait, context
                .getString(queen.state.labelResId))
            holder.lineageText.text = context.getString(R.string.text_queen_coloney,
                context.getString(queen.name.labelResId))
            // Notes are revealed only when a single queen is listed; with more queens the
            // container keeps whatever visibility the layout gives it.
            if (queens.size == 1) {
                holder.container.visibility = View.VISIBLE
                // Null or empty notes are shown as a dash.
                holder.notesText.text = context.getString(R.string.text_notes, if (queen.notes?.isNotEmpty() == true) queen.notes else "-")
            }
            // replace is nullable; null counts as not flagged and hides the marker, and both
            // branches set visibility so recycled rows never keep a stale marker.
            if (queen.replace == true) {
                holder.markedText.visibility = View.VISIBLE
            } else {
                holder.markedText.visibility = View.GONE
            }
            holder.itemView.setOnClickListener { view -> onQueenClick(queen, view) }
        } else if (holder is HeaderViewHolder) {
            holder.headerText.text = context.getString(R.string.title_queens)
        }
    }

    /**
     * The intent is started from the adapter's own context rather than from the clicked view.
     */
    private fun onQueenClick(queen: Queen, view: View) {
        val intent = if (inspection != null) context.createInspectionQueenIntent(queen, inspection)
        else createQueenEditIntent(context, queen)
        context.startActivity(intent)
    }

    override fun getItemCount(): Int {
        return queens.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position)) headerType else queenType
    }

    private fun isHeaderPosition(position: Int): Boolean {
        return position == 0
    }

    class QueenViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val colorBadge: TextView = view.findViewById(R.id.level)
        val queenNumberText: TextView = view.findViewById(R.id.queen_number)
        val traitText: TextView = view.findViewById(R.id.trait)
        val lineageText: TextView = view.findViewById(R.id.coloney)
        val container: LinearLayout = view.findViewById(R.id.container)
        val notesText: TextView = view.findViewById(R.id.notes)
        val markedText: TextView = view.findViewById(R.id.marked)
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headerText: TextView = view.findViewById(R.id.header_title)
    }
}
