/*
 * Shows a list of years, each as a text label beside a circle tinted with that year's status
 * color. ArrayAdapter inflates or reuses row_year and fills the year text view; getView then sets
 * the label again and tints the circle's drawable, mutated first so each row keeps its own color.
 */
package app.frame.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import app.util.BackgroundTinter
import app.util.StatusColors
import com.supersonic.evvaria.R

class YearAdapter(
    context: Context,
    private val years: List<Int>
) : ArrayAdapter<Int>(context, R.layout.row_year, R.id.year, years) {

    override fun getCount(): Int {
        return years.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val listItemView = super.getView(position, convertView, parent)

        val year = listItemView.findViewById<TextView>(R.id.year)
        val circle = listItemView.findViewById<ImageView>(R.id.circle)
        year.text = years[position].toString()
        BackgroundTinter.tintColorString(circle.drawable.mutate(), context,
            StatusColors.colorForYear(years[position]))
        return listItemView
    }
}
