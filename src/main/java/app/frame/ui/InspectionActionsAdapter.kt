/*
 * Lists the inspection sections (equipment, family, medicine, queen, feeding, notes and frames) as
 * dashboard rows. Each row has a tinted icon, a title and a marker that is visible when the
 * Inspection flags that section finished. Each bound item is cast to DashboardAction. Tapping a
 * row asks the host InspectionNewActivity to start the matching form for a result. The form gets
 * the hive, or for the queen list only its localId, together with the inspection and the nullable
 * inspection key, and each section uses its own REQUEST_FLAG constant. In demo builds the tap
 * handler is replaced by a default error.
 */
package app.frame.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.supersonic.evvaria.BuildConfig
import app.enums.DashboardAction
import app.util.BackgroundTinter
import app.util.ContainerLayoutHelper
import com.supersonic.evvaria.R
import com.supersonic.evvaria.activities.inspection.InspectionNewActivity
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import inspection.intents.createInspectionEquipmentIntent
import inspection.intents.createInspectionFamilyIntent
import inspection.intents.createInspectionFeedingIntent
import inspection.intents.createInspectionFramesIntent
import inspection.intents.createInspectionMedicineIntent
import inspection.intents.createInspectionNoteIntent
import inspection.intents.createInspectionQueenListIntent

/**
 * The hive and inspection are held by reference. The finished markers show their state at bind
 * time, so a change appears only after the rows are rebound.
 */
class InspectionActionsAdapter(
    private val activity: InspectionNewActivity,
    private val inspectionKey: String?,
    private val inspection: Inspection,
    private val hive: Hive,
    items: ArrayList<*>
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Nothing in this class changes it, so getItemViewType returns 0 for every position and all
     * rows share one holder pool.
     */
    private var viewType = 0
    /**
     * Holds the same list object the constructor received, as a read-only List, so changes the
     * owner makes to that ArrayList show up here.
     */
    private val items: List<*> =
        items

    /**
     * Caches the title, the section icon and the finished-marker image of a dashboard row.
     */
    class InspectionViewHolder(itemView: View) :
        ViewHolder(itemView) {
        val titleView: TextView
        val iconView: ImageView
        val actionView: ImageView

        init {
            titleView = itemView.findViewById(R.id.txt_title)
            iconView = itemView.findViewById(R.id.img_icon)
            actionView = itemView.findViewById(R.id.img_action)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * Ignores viewType and always inflates the dashboard action row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_dashboard_action_row, parent, false)
        return InspectionViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Returns without binding if the holder is some other ViewHolder type. Holders made by
        // this adapter's onCreateViewHolder always pass.
        val inspectionViewHolder =
            if (holder is InspectionViewHolder) {
                holder
            } else {
                null
            } ?: return
        // Every element must be a DashboardAction. Any other type throws ClassCastException here.
        val action = items[position] as DashboardAction
        // Each branch runs the same steps with section-specific resources. It tints the icon
        // background, sets the tinted icon and the title, shows or hides the finished marker, and
        // sets the tap handler.
        when (action) {
            DashboardAction.EQUIPMENT -> {
                // mutate() gives this row its own copy of the background drawable state, so the
                // tint does not spread to other views that use the same drawable resource.
                BackgroundTinter.Tinter.tintColorResource(
                    inspectionViewHolder.iconView.background.mutate(),
                    activity,
                    R.color.color_equipment
                )
                // getDrawable can return null, and the !! turns a missing drawable into a
                // NullPointerException at bind time.
                inspectionViewHolder.iconView.setImageDrawable(
                    BackgroundTinter.Tinter.setTintList(
                        ContextCompat.getDrawable(
                            activity, R.drawable.ic_equipment
                        )!!,
                        ContextCompat.getColorStateList(
                            activity, R.color.hive_icon_dark
                        )
                    )
                )
                inspectionViewHolder.titleView.setText(activity.getString(R.string.lbl_equipment))
                // GONE frees the marker's space on unfinished rows. Both cases are set because
                // holders are recycled between sections.
                inspectionViewHolder.actionView.setVisibility(
                    if (inspection.equipmentFinished) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
                // A view keeps a single click listener, so this replaces whatever an earlier bind
                // of the recycled holder set.
                holder.itemView.setOnClickListener { v: View -> openEquipmentForm(this, v) }
            }
            DashboardAction.FAMILY -> {
                BackgroundTinter.Tinter.tintColorResource(
                    inspectionViewHolder.iconView.background.mutate(),
                    activity,
                    R.color.color_family
                )
                // The family icon uses the hive_family tint list, while the other sections use
                // hive_icon_dark.
                inspectionViewHolder.iconView.setImageDrawable(
                    BackgroundTinter.Tinter.setTintList(
                        ContextCompat.getDrawable(
                            activity, R.drawable.ic_family
                        )!!,
                        ContextCompat.getColorStateList(
                            activity, R.color.hive_family
                        )
                    )
                )
                inspectionViewHolder.titleView.setText(activity.getString(R.string.lbl_family))
                inspectionViewHolder.actionView.setVisibility(
                    if (inspection.familyFinished) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
                // Opens the family form with request code REQUEST_FLAG_2.
                holder.itemView.setOnClickListener { v: View -> openFamilyForm(this, v) }
            }
            DashboardAction.MEDICINE -> {
                BackgroundTinter.Tinter.tintColorResource(
                    inspectionViewHolder.iconView.background.mutate(),
                    activity,
                    R.color.color_medicine
                )
                inspectionViewHolder.iconView.setImageDrawable(
                    BackgroundTinter.Tinter.setTintList(
                        ContextCompat.getDrawable(
                            activity, R.drawable.ic_medicine
                        )!!,
                        ContextCompat.getColorStateList(
                            activity, R.color.hive_icon_dark
                        )
                    )
                )
                inspectionViewHolder.titleView.setText(activity.getString(R.string.lbl_medicine))
                inspectionViewHolder.actionView.setVisibility(
                    if (inspection.medicineFinished) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
                // Opens the medicine form with request code REQUEST_FLAG_3.
                holder.itemView.setOnClickListener { v: View ->
                    openMedicineForm(
                        this,
                        v
                    )
                }
            }
            DashboardAction.QUEEN -> {
                BackgroundTinter.Tinter.tintColorResource(
                    inspectionViewHolder.iconView.background.mutate(),
                    activity,
                    R.color.color_queen
                )
                inspectionViewHolder.iconView.setImageDrawable(
                    BackgroundTinter.Tinter.setTintList(
                        ContextCompat.getDrawable(
                            activity, R.drawable.ic_queen
                        )!!,
                        ContextCompat.getColorStateList(
                            activity, R.color.hive_icon_dark
                        )
                    )
                )
                inspectionViewHolder.titleView.setText(activity.getString(R.string.lbl_queen))
                inspectionViewHolder.actionView.setVisibility(
                    if (inspection.queenFinished) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
                // Opens the queen list, which gets only the hive's localId instead of the Hive
                // object.
                holder.itemView.setOnClickListener { v: View -> openQueenForm(this, v) }
            }
            DashboardAction.FEEDING -> {
                BackgroundTinter.Tinter.tintColorResource(
                    inspectionViewHolder.iconView.background.mutate(),
                    activity,
                    R.color.color_feeding
                )
                inspectionViewHolder.iconView.setImageDrawable(
                    BackgroundTinter.Tinter.setTintList(
                        ContextCompat.getDrawable(
                            activity, R.drawable.ic_feeding
                        )!!,
                        ContextCompat.getColorStateList(
                            activity, R.color.hive_icon_dark
                        )
                    )
                )
                inspectionViewHolder.titleView.setText(activity.getString(R.string.lbl_feeding))
                inspectionViewHolder.actionView.setVisibility(
                    if (inspection.feedingFinished) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
                // Opens the feeding form with request code REQUEST_FLAG_5.
                holder.itemView.setOnClickListener { v: View -> openFeedingForm(this, v) }
            }
            DashboardAction.NOTE -> {
                BackgroundTinter.Tinter.tintColorResource(
                    inspectionViewHolder.iconView.background.mutate(),
                    activity,
                    R.color.color_notes
                )
                inspectionViewHolder.iconView.setImageDrawable(
                    BackgroundTinter.Tinter.setTintList(
                        ContextCompat.getDrawable(
                            activity, R.drawable.ic_notes
                        )!!,
                        ContextCompat.getColorStateList(
                            activity, R.color.hive_icon_dark
                        )
                    )
                )
                inspectionViewHolder.titleView.setText(activity.getString(R.string.lbl_notes))
                inspectionViewHolder.actionView.setVisibility(
                    if (inspection.noteFinished) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
                // The notes form gets no hive, only the inspection and its key.
                holder.itemView.setOnClickListener { v: View -> openNoteForm(this, v) }
            }
            DashboardAction.FRAMES -> {
                BackgroundTinter.Tinter.tintColorResource(
                    inspectionViewHolder.iconView.background.mutate(),
                    activity,
                    R.color.color_frames
                )
                inspectionViewHolder.iconView.setImageDrawable(
                    BackgroundTinter.Tinter.setTintList(
                        ContextCompat.getDrawable(
                            activity, R.drawable.ic_frames
                        )!!,
                        ContextCompat.getColorStateList(
                            activity, R.color.hive_icon_dark
                        )
                    )
                )
                inspectionViewHolder.titleView.setText(activity.getString(R.string.lbl_frames))
                inspectionViewHolder.actionView.setVisibility(
                    if (inspection.frameFinished) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
                // Opens the frames form with request code REQUEST_FLAG_7.
                holder.itemView.setOnClickListener { v: View -> openFramesForm(this, v) }
            }
            else -> {
            }
        }
        // Demo builds show an error on tap in place of the action listener set above
        if (BuildConfig.DEMO) {
            // This runs after the when block and replaces the section's listener. Rows matched by
            // the empty else branch get this handler too in demo builds.
            holder.itemView.setOnClickListener { view: View? ->
                showItemInfo(
                    holder,
                    this,
                    view
                )
            }
        }
    }

    /**
     * One row per item, with no header or footer rows.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Shows ContainerLayoutHelper's default error, anchored to the tapped row and using the host
     * activity.
     */
    private fun showItemInfo(
        holder: ViewHolder,
        adapter: InspectionActionsAdapter,
        view: View?
    ) {
        ContainerLayoutHelper.showDefaultError(holder.itemView, adapter.activity)
    }

    /**
     * Each open* method builds an intent through an extension function on the activity. It starts
     * the form with startActivityForResult, so the form's result returns to the activity's
     * onActivityResult with that request code.
     */
    private fun openEquipmentForm(
        adapter: InspectionActionsAdapter,
        view: View?
    ) {
        // The equipment form gets the full hive, the inspection and the key, which may be null.
        adapter.activity.startActivityForResult(
            adapter.activity.createInspectionEquipmentIntent(
                adapter.hive,
                adapter.inspection,
                adapter.inspectionKey
            ),
            InspectionNewActivity.REQUEST_FLAG_1
        )
    }

    /**
     * Starts the family form with the same hive, inspection and key as the equipment form, but
     * with REQUEST_FLAG_2.
     */
    private fun openFamilyForm(
        adapter: InspectionActionsAdapter,
        view: View?
    ) {
        adapter.activity.startActivityForResult(
            adapter.activity.createInspectionFamilyIntent(
                adapter.hive,
                adapter.inspection,
                adapter.inspectionKey
            ),
            InspectionNewActivity.REQUEST_FLAG_2
        )
    }

    /**
     * Starts the medicine form with REQUEST_FLAG_3.
     */
    private fun openMedicineForm(
        adapter: InspectionActionsAdapter,
        view: View?
    ) {
        adapter.activity.startActivityForResult(
            adapter.activity.createInspectionMedicineIntent(
                adapter.hive,
                adapter.inspection,
                adapter.inspectionKey
            ),
            InspectionNewActivity.REQUEST_FLAG_3
        )
    }

    /**
     * Starts the queen list with REQUEST_FLAG_4.
     */
    private fun openQueenForm(
        adapter: InspectionActionsAdapter,
        view: View?
    ) {
        // Unlike the other forms, the queen list intent takes hive.localId.
        adapter.activity.startActivityForResult(
            adapter.activity.createInspectionQueenListIntent(
                adapter.hive.localId,
                adapter.inspection,
                adapter.inspectionKey
            ),
            InspectionNewActivity.REQUEST_FLAG_4
        )
    }

    /**
     * Starts the feeding form with REQUEST_FLAG_5.
     */
    private fun openFeedingForm(
        adapter: InspectionActionsAdapter,
        view: View?
    ) {
        adapter.activity.startActivityForResult(
            adapter.activity.createInspectionFeedingIntent(
                adapter.hive,
                adapter.inspection,
                adapter.inspectionKey
            ),
            InspectionNewActivity.REQUEST_FLAG_5
        )
    }

    /**
     * Starts the notes form with REQUEST_FLAG_6.
     */
    private fun openNoteForm(
        adapter: InspectionActionsAdapter,
        view: View?
    ) {
        adapter.activity.startActivityForResult(
            adapter.activity.createInspectionNoteIntent(
                adapter.inspection,
                adapter.inspectionKey
            ),
            InspectionNewActivity.REQUEST_FLAG_6
        )
    }

    /**
     * Starts the frames form with REQUEST_FLAG_7, passing the hive, the inspection and the key.
     */
    private fun openFramesForm(
        adapter: InspectionActionsAdapter,
        view: View?
    ) {
        adapter.activity.startActivityForResult(
            adapter.activity.createInspectionFramesIntent(
                adapter.hive,
                adapter.inspection,
                adapter.inspectionKey
            ),
            InspectionNewActivity.REQUEST_FLAG_7
        )
    }
}
