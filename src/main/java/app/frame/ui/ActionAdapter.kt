/*
 * Shows a list of dashboard actions as tappable rows in a RecyclerView and reports the tapped
 * action to an optional listener. onCreateViewHolder inflates row_action, and ActionViewHolder
 * finds its icon and two text views once. onBindViewHolder hands off to bindAction, which tints
 * the icon backdrop, then picks icon, title and subtitle by the action at that position and wires
 * the row click. Every click handler ends in the same call, passing actions[position] to the
 * listener, so the position captured at bind time is looked up again in the same list when the tap
 * happens.
 */
package app.frame.ui

import adapters.ActionListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.enums.DashboardAction
import app.util.BackgroundTinter
import com.supersonic.evvaria.R

/**
 * listener may be null; rows still render, but taps then report nothing.
 */
class ActionAdapter(
    private val context: Context,
    private val actions: List<DashboardAction>,
    private val listener: ActionListener?
) : RecyclerView.Adapter<ActionAdapter.ActionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_action, parent, false)
        return ActionViewHolder(view)
    }

    override fun getItemCount(): Int = actions.size

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) = bindAction(holder, position)

    /**
     * Public as well as called from onBindViewHolder; it only reads actions and context, so a
     * position outside 0 until itemCount throws from the list lookup.
     */
    fun bindAction(holder: ActionViewHolder, position: Int) {
        // Tinted on every bind, before the per-action branch, so all rows share the same backdrop
        // color whatever action they show.
        BackgroundTinter.tintColorResource(holder.icon.background, context, R.color.lightestBlue)
        // A value with no branch here changes nothing else, so a recycled row keeps the icon,
        // texts and click listener it showed before; only the backdrop tint above is reapplied.
        when (actions[position]) {
            DashboardAction.MEDICINE -> {
                // getDrawable can return null, and the !! turns that into a NullPointerException
                // during binding, so every drawable named in these branches must resolve for the
                // current configuration.
                val medicineIcon = ContextCompat.getDrawable(context, R.drawable.ic_medicine)
                holder.icon.setImageDrawable(BackgroundTinter.setTintList(medicineIcon!!,
                    ContextCompat.getColorStateList(context, R.color.action_icon)))
                holder.title.text = context.getString(R.string.screen_title_add_medicine)
                holder.subtitle.text = context.getString(R.string.text_medicine)
                // The lambda captures position at bind time; if the list order changed without a
                // rebind, the tap would report whatever action now sits at that index.
                holder.itemView.setOnClickListener { onMedicineClick(position, it) }
            }
            DashboardAction.FEEDING -> {
                val feedingIcon = ContextCompat.getDrawable(context, R.drawable.ic_feeding)
                holder.icon.setImageDrawable(BackgroundTinter.setTintList(feedingIcon!!,
                    ContextCompat.getColorStateList(context, R.color.action_icon)))
                holder.title.text = context.getString(R.string.screen_title_feeding_quantity)
                holder.subtitle.text = context.getString(R.string.text_feed)
                holder.itemView.setOnClickListener { onFeedingClick(position, it) }
            }
            DashboardAction.HARVEST -> {
                val feedingIcon = ContextCompat.getDrawable(context, R.drawable.ic_honey_draw)
                holder.icon.setImageDrawable(BackgroundTinter.setTintList(feedingIcon!!,
                    ContextCompat.getColorStateList(context, R.color.action_icon)))
                holder.title.text = context.getString(R.string.screen_title_harvest)
                holder.subtitle.text = context.getString(R.string.text_harvest)
                holder.itemView.setOnClickListener { onHarvestClick(position, it) }
            }
            DashboardAction.QUEEN -> {
                val queenIcon = ContextCompat.getDrawable(context, R.drawable.ic_queen)
                holder.icon.setImageDrawable(BackgroundTinter.setTintList(queenIcon!!,
                    ContextCompat.getColorStateList(context, R.color.action_icon)))
                holder.title.text = context.getString(R.string.title_queen)
                holder.subtitle.text = context.getString(R.string.text_queen_management)
                holder.itemView.setOnClickListener { onQueenClick(position, it) }
            }
            DashboardAction.INSPECTION -> {
                val inspectionIcon = ContextCompat.getDrawable(context, R.drawable.ic_magnifying)
                holder.icon.setImageDrawable(BackgroundTinter.setTintList(inspectionIcon!!,
                    ContextCompat.getColorStateList(context, R.color.action_icon)))
                holder.title.text = context.getString(R.string.text_new_inspection)
                holder.subtitle.text = context.getString(R.string.text_inspection)
                holder.itemView.setOnClickListener { onInspectionClick(position, it) }
            }
            else -> {}
        }
    }

    /**
     * All five handlers look up the action at the bound position and pass it to the listener; the
     * view argument is not used, and with a null listener the ?. call makes the tap do nothing.
     */
    private fun onMedicineClick(position: Int, view: View) = listener?.onActionSelected(actions[position])

    private fun onFeedingClick(position: Int, view: View) = listener?.onActionSelected(actions[position])

    private fun onHarvestClick(position: Int, view: View) = listener?.onActionSelected(actions[position])

    private fun onQueenClick(position: Int, view: View) = listener?.onActionSelected(actions[position])

    private fun onInspectionClick(position: Int, view: View) = listener?.onActionSelected(actions[position])

    /**
     * Finds the three views once per inflated row, so each bind only assigns to them.
     */
    class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val title: TextView = view.findViewById(R.id.action_title)
        val subtitle: TextView = view.findViewById(R.id.action_description)
    }
}
