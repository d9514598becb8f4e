/*
 * Shows one row per hive in a list that is already filtered. Each row has a number badge in the
 * apiary colour, the hive name and its total honey. Tapping a row starts the harvest screen for
 * that hive and for the season the adapter was built with. The colour and the season are fixed for
 * the adapter's lifetime, while the hive data is read again from the list on each bind.
 */
package app.frame.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.intents.HiveHarvestIntents
import com.supersonic.evvaria.R

import com.supersonic.evvaria.mvp.model.Hive

/**
 * Recycler adapter for a single apiary's hive list.
 */
class HiveListAdapter3(private val context: Context, private val hives: List<Hive>, private val season: Int, private val color: String) : RecyclerView.Adapter<HiveListAdapter3.HiveViewHolder>() {

    private val inflater: LayoutInflater

    init {
        inflater = this.context.applicationContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItemCount(): Int {
        return hives.size
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): HiveViewHolder {
        val v = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.hives_item, parent, false)
        return HiveViewHolder(v)
    }

    fun bindHive(holder: HiveViewHolder, position: Int) {
        val hive = hives[position]

        // The click listener is replaced on each bind and captures this position's hive, so a
        // recycled row never opens the hive it showed before.
        holder.itemView.setOnClickListener { _ ->
            context.startActivity(
                    HiveHarvestIntents.createHiveHarvestIntent(context, hive, season))
        }

        // mutate() confines the badge colour to this row's drawable and keeps it from leaking to
        // other rows that share the same background state.
        val bg = holder.hiveNumberView.background.mutate() as GradientDrawable
        // Color.parseColor throws if the apiary colour string cannot be parsed, so one bad colour
        // fails the bind of every hive row.
        bg.setColor(ColorStateList.valueOf(Color.parseColor(color)))

        holder.hiveNumberView.setText(hive.number.toString())
        holder.nameView.setText(hive.name)
        // totalHoney is turned into text with toString() and passed as the argument to the honey
        // string resource.
        holder.countView.setText(context.getString(R.string.honey, hive.totalHoney.toString()))
    }

    override fun onBindViewHolder(holder: HiveViewHolder, position: Int) {
        bindHive(holder, position)
    }

    class HiveViewHolder(view: View) : RecyclerView.ViewHolder (view) {
        val hiveNumberView = view.findViewById<TextView>(R.id.number)
        val nameView = view.findViewById<TextView>(R.id.name)
        val countView = view.findViewById<TextView>(R.id.count)
    }
}
