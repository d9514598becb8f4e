/*
 * Renders FeedingUnit values in a spinner-style list, using each unit's string resource as its
 * label. Dropdown rows reuse getView. Recycled rows keep their TextView in a UnitViewHolder stored
 * as the view tag.
 */
package app.frame.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.enums.FeedingUnit

class UnitAdapter(
    context: Context,
    private val units: List<FeedingUnit>
) : ArrayAdapter<FeedingUnit>(context, android.R.layout.simple_list_item_1, units) {

    class UnitViewHolder {
        var labelView: TextView? = null
    }

    /**
     * Delegating here makes dropdown rows look the same as the selected row.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val unit = units[position]
        var view = convertView
        val holder: UnitViewHolder
        if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
            holder = UnitViewHolder()
            holder.labelView = view.findViewById(android.R.id.text1)
            view.tag = holder
        } else {
            // A recycled view was created by the branch above, so its tag is the UnitViewHolder
            // stored there.
            holder = view.tag as UnitViewHolder
        }
        // The label is the localized string for resourceId, not the enum name.
        holder.labelView?.text = context.getString(unit.resourceId)
        return view!!
    }
}
