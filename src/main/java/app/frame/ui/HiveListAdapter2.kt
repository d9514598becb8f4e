/*
 * Lists apiaries, and each row holds a nested vertical RecyclerView. On every bind that
 * RecyclerView gets a new HiveListAdapter3 over the apiary's hives. The season given to this
 * adapter is passed unchanged to each child adapter, together with the apiary's colour, so every
 * hive row in every apiary opens its harvest screen for the same season.
 */
package app.frame.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.evvaria.dto.ApiaryHives
import app.enums.HiveStatus
import com.supersonic.evvaria.R
import logging.Logger

/**
 * Recycler adapter for apiary hive list.
 */
class HiveListAdapter2 constructor(
        private val context: Context,
        private val lordavik: List<ApiaryHives>,
        private val season: Int
) : RecyclerView.Adapter<HiveListAdapter2.ApiaryHivesViewHolder>() {

    private val inflater: LayoutInflater

    init {
        inflater = this.context.applicationContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItemCount(): Int {
        Logger.log("H size: %d", lordavik.size)
        return lordavik.size
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ApiaryHivesViewHolder {
        val v = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.all_hives2_item, parent, false)
        return ApiaryHivesViewHolder(v)
    }

    /**
     * A new layout manager and child adapter are set on each bind, so a recycled holder never
     * keeps the previous apiary's hives. A new layout manager also resets the nested list's layout
     * state for the new apiary.
     */
    fun bindApiary(holder: ApiaryHivesViewHolder, position: Int) {
        val apiary = lordavik[position]

        holder.titleView.text = apiary.apiary.name

        holder.hivesList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Deleted hives are dropped here. Every child row opens its harvest screen for this
        // adapter's season.
        holder.hivesList.adapter = HiveListAdapter3(context, apiary.hives.filter({ it.status != HiveStatus.DELETED}), season, apiary.apiary.color)
    }

    override fun onBindViewHolder(holder: ApiaryHivesViewHolder, position: Int) {
        bindApiary(holder, position)
    }

    /**
     * Caches the title and the nested hive list, which bindApiary fills for whichever apiary the
     * holder is showing.
     */
    class ApiaryHivesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById<TextView>(R.id.title)
        val hivesList: RecyclerView = view.findViewById<RecyclerView>(R.id.hives_list)
    }
}
