/*
 * Holds the header layout and the value, label, amount and extra text views for one summary row;
 * these views are looked up once from the inflated row view, so callers fill them directly on each
 * bind.
 */
package app.frame.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.supersonic.evvaria.R

class SummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val headerLayout: LinearLayout = view.findViewById(R.id.layout_header)
    val valueView: TextView = view.findViewById(R.id.text_view_value)
    val labelView: TextView = view.findViewById(R.id.text_view_label)
    val amountView: TextView = view.findViewById(R.id.text_view_amount)
    val extraView: TextView = view.findViewById(R.id.text_view_extra)
}
