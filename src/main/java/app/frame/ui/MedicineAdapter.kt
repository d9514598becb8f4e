/*
 * Shows a hive's medicines below one fixed header row. The header takes adapter position 0, and
 * positions 1..n map to medicines[0..n-1]. getItemCount, getItemViewType and onBindViewHolder all
 * depend on that one-row offset. Tapping a medicine row opens its edit screen, identified by the
 * medicine's local id and hive id.
 */
package app.frame.ui

import app.intents.MedicineEditIntents
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import android.content.Intent
import app.util.DateUtils
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Medicine

/**
 * medicines is an untyped list. Each element is cast to Medicine when its row is bound, so any
 * other type throws ClassCastException.
 */
class MedicineAdapter(
    private val context: Context,
    private var medicines: List<*>, private val hive: Hive
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * onCreateViewHolder compares against headerViewType (0), and every other type inflates a
     * medicine row (type 1).
     */
    private var headerViewType = 0
    private val medicineViewType = 1

    class MedicineViewHolder(itemView: View) :
        ViewHolder(itemView) {
        val iconView: ImageView
        val nameText: TextView
        val stockText: TextView
        val quantityText: TextView

        init {
            iconView = itemView.findViewById(R.id.img_medicine)
            nameText = itemView.findViewById(R.id.txt_medicine_name)
            stockText = itemView.findViewById(R.id.txt_stock)
            quantityText = itemView.findViewById(R.id.txt_quantity)
        }
    }

    class HeaderViewHolder(itemView: View) :
        ViewHolder(itemView) {
        val headerText: TextView

        init {
            headerText = itemView.findViewById(R.id.group_name)
        }
    }

    private fun isHeaderPosition(position: Int): Boolean {
        return position == 0
    }

    override fun getItemCount(): Int {
        // The +1 is the header row, so an empty list still gives a count of 1 and shows only the
        // header.
        return medicines.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position)) {
            headerViewType
        } else {
            medicineViewType
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is MedicineViewHolder) {
            // Position 0 is the header row
            val medicine = medicines[position - 1] as Medicine
            val medicineViewHolder =
                holder
            (medicineViewHolder.iconView.background?.mutate() as GradientDrawable).setColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.color_medicine_icon
                    )
                )
            )
            medicineViewHolder.iconView
            // A null or blank name is shown as "-" inside the name label.
            medicineViewHolder.nameText.setText(
                context.getString(
                    R.string.lbl_name_colon,
                    if (medicine.name != null && !medicine.name!!.isBlank()) {
                        medicine.name
                    } else {
                        "-"
                    })
            )
            // The stock line shows the medicine's dose date, formatted by DateUtils.formatDefault.
            medicineViewHolder.stockText.setText(
                context.getString(
                    R.string.lbl_stock_colon,
                    DateUtils.formatDefault(medicine.doseDate)
                )
            )
            // disease must not be null here, because the !! throws before its label resource is
            // looked up.
            medicineViewHolder.quantityText.setText(
                context.getString(
                    R.string.lbl_quantity_colon, context.getString(
                        medicine.disease!!.labelRes
                    )
                )
            )
            // The listener captures this row's medicine, so each rebind of a recycled holder
            // replaces it with the current item.
            holder.itemView.setOnClickListener { v: View ->
                openMedicineDetail(
                    this,
                    medicine,
                    v
                )
            }
        } else if (holder is HeaderViewHolder) {
            // The header always shows the same lbl_stock text, whatever the data.
            holder.headerText.setText(context.getString(R.string.lbl_stock))
        }
    }

    /**
     * The view type picks the header or medicine layout. Both are inflated with attachToRoot false
     * so RecyclerView can attach them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == headerViewType) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_medicine_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_medicine, parent, false)
            MedicineViewHolder(view)
        }
    }

    /**
     * Starts the medicine edit activity through the adapter's context, as a plain startActivity
     * with no result expected.
     */
    private fun openMedicineDetail(
        adapter: MedicineAdapter,
        medicine: Medicine,
        view: View?
    ) {
        adapter.context.startActivity(
            MedicineEditIntents.createMedicineEditIntent(
                adapter.context, medicine.localId, medicine.hiveId
            )
        )
    }
}
