/*
 * Feeds a RecyclerView with one header row for the apiary name and one editable row per
 * HiveFamilyQueen, and rebuilds each row's fields every time the row binds. onBindViewHolder fills
 * in the hive number, the tinted badge and the name, then calls addField once for each id in
 * params. addField picks countField, enumField or switchField by chip id and gives each field a
 * listener tied to this adapter, the holder and the field. Count and enum fields open a dialog on
 * the activity's fragment manager when tapped, while switch fields report straight to their
 * listener.
 */
package app.frame.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.EnumChoiceDialog
import app.dialog.EnumSelectionListener
import app.enums.BottomType
import app.enums.LabeledEnum
import app.enums.Strength
import app.enums.Temperament
import app.evvaria.dto.HiveFamilyQueen
import app.util.BackgroundTinter
import com.supersonic.evvaria.R
import com.supersonic.evvaria.util.ui.SelectionView
import dagger.hilt.android.internal.managers.FragmentComponentManager
import lordavik.ui.FrameSelectionDialog

/**
 * Rows of a group inspection: the apiary's name first, then one row per hive with a field for each
 * parameter the user chose (the chip ids of the equipment, colony and frame groups). Each field
 * writes its value to the row's hive or family through its listener, which marks the row changed.
 */
class InspectionValuesAdapter(
    val context: Context,
    val items: MutableList<HiveFamilyQueen>,
    private val color: String,
    private val apiaryName: String,
    equipmentParams: IntArray?,
    familyParams: IntArray?,
    frameParams: IntArray?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position 0 always gets headerViewType and every other position gets itemViewType, and
     * onCreateViewHolder picks the layout from these two ids.
     */
    private val headerViewType = 0
    private val itemViewType = 1

    /** The chosen parameters, equipment first; ids the chips do not name are skipped. */
    private val params = (equipmentParams ?: IntArray(0)) + (familyParams ?: IntArray(0)) + (frameParams ?: IntArray(0))

    /** The dialogs open on the hosting activity; a fragment's context wraps it. */
    private val fragmentManager: FragmentManager
        get() = (FragmentComponentManager.findActivity(context) as FragmentActivity).supportFragmentManager

    /**
     * The extra row is the header: three hives give four rows, and an empty list still shows the
     * apiary name.
     */
    override fun getItemCount(): Int {
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerViewType else itemViewType
    }

    /**
     * attachToRoot is false because RecyclerView adds the view itself; the parent is passed only
     * so the inflated root gets its layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headerViewType) {
            HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_header, parent, false))
        } else {
            SettingsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_inspection_values, parent, false))
        }
    }

    /**
     * Rows sit one position behind items because of the header, so position 1 binds items[0] and
     * position 3 binds items[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SettingsViewHolder) {
            val item = items[position - 1]
            holder.countTxt.text = item.hive.number.toString()
            // Every row's badge background is tinted with the one colour string the adapter was
            // given.
            BackgroundTinter.tintColorString(holder.countTxt.background, context, color)
            holder.nameTxt.text = item.hive.name
            // Reused holders keep the fields of their last hive, so they are built anew.
            holder.container.removeAllViews()
            // Fields appear in params order: all equipment chips first, then colony, then frame,
            // each group in the order its array lists the ids.
            params.forEach { addField(holder, item, it) }
        } else if (holder is HeaderViewHolder) {
            holder.title.text = apiaryName
        }
    }

    /**
     * Builds one field in edit mode and adds it to the row. Each listener receives this adapter,
     * the holder and the field, so it can report the change for that particular row.
     */
    private fun addField(holder: SettingsViewHolder, item: HiveFamilyQueen, param: Int) {
        val view = SelectionView(context)
        view.setEdition(true)
        val hive = item.hive
        val family = item.family
        when (param) {
            // Count fields use size 30, so the dialog offers 0 to 29. The lambda reads the hive
            // again on every tap, so the dialog preselects any value set since the row was bound.
            R.id.chip_frames -> countField(view, R.string.group_inspection_frames, 30, { hive.frames },
                HiveFrameCountListener(this, holder, view))
            R.id.chip_brood_frames -> countField(view, R.string.group_inspection_brood_frames, 30, { hive.broodFrameCount },
                BroodFrameCountListener(this, holder, view))
            R.id.chip_honey_frames -> countField(view, R.string.group_inspection_honey_frames, 30, { hive.honeyFrameCount },
                HoneyFrameCountListener(this, holder, view))
            R.id.chip_empty_frames -> countField(view, R.string.group_inspection_empty_frames, 30, { hive.emptyFrameCount },
                EmptyFrameCountListener(this, holder, view))
            R.id.chip_foundation_frames -> countField(view, R.string.group_inspection_foundation_frames, 30, { hive.foundationFrameCount },
                FoundationFrameCountListener(this, holder, view))
            // Enum fields offer every constant of the type in declaration order. The current value
            // comes from the hive, or from the family for strength and temperament.
            R.id.chip_bottom -> enumField(view, R.string.group_inspection_bottom, BottomType.values().toList(), { hive.bottomBoard },
                BottomTypeListener(this, holder, view))
            R.id.chip_strength -> enumField(view, R.string.group_inspection_strength, Strength.values().toList(), { family.strength },
                StrengthListener(this, holder, view))
            R.id.chip_temperament -> enumField(view, R.string.group_inspection_temperament, Temperament.values().toList(), { family.temperament },
                TemperamentListener(this, holder, view))
            // Switch fields take the current Boolean once, at bind time; after that the switch
            // keeps its own state.
            R.id.chip_feeder -> switchField(view, R.string.group_inspection_feeder, hive.feeder, FeederSwitchListener(this, holder, view))
            R.id.chip_pollen_trap -> switchField(view, R.string.group_inspection_pollen_trap, hive.pollenTrap,
                PollenTrapSwitchListener(this, holder, view))
            R.id.chip_queen_excluder -> switchField(view, R.string.group_inspection_queen_excluder, hive.queenExcluder,
                QueenExcluderSwitchListener(this, holder, view))
            R.id.chip_insulation -> switchField(view, R.string.group_inspection_insulation, hive.insulator,
                InsulationSwitchListener(this, holder, view))
            R.id.chip_honey_super -> switchField(view, R.string.group_inspection_honey_super, hive.hasHoneySuper,
                HoneySuperSwitchListener(this, holder, view))
            R.id.chip_entrance_reducer -> switchField(view, R.string.group_inspection_entrance_reducer, hive.hasEntranceReducer,
                EntranceReducerSwitchListener(this, holder, view))
            R.id.chip_mouse_guard -> switchField(view, R.string.group_inspection_mouse_guard, hive.hasMouseGuard,
                MouseGuardSwitchListener(this, holder, view))
            R.id.chip_varroa_board -> switchField(view, R.string.group_inspection_varroa_board, hive.hasVarroaBoard,
                VarroaBoardSwitchListener(this, holder, view))
            R.id.chip_repair -> switchField(view, R.string.group_inspection_repair, hive.needsRepair, RepairSwitchListener(this, holder, view))
            R.id.chip_wintering -> switchField(view, R.string.group_inspection_wintering, hive.wintered, WinteringSwitchListener(this, holder, view))
            R.id.chip_queen_seen -> switchField(view, R.string.group_inspection_queen_seen, family.queenSeen,
                QueenSeenSwitchListener(this, holder, view))
            R.id.chip_eggs_seen -> switchField(view, R.string.group_inspection_eggs_seen, family.eggsSeen,
                EggsSeenSwitchListener(this, holder, view))
            R.id.chip_larvae_seen -> switchField(view, R.string.group_inspection_larvae_seen, family.larvaeSeen,
                LarvaeSeenSwitchListener(this, holder, view))
            R.id.chip_swarm_cells -> switchField(view, R.string.group_inspection_swarm_cells, family.swarmCells,
                SwarmCellsSwitchListener(this, holder, view))
            else -> return
        }
        // This line runs only for a known chip id, because an unknown id returned above, so a row
        // never gets an empty field.
        holder.container.addView(view)
    }

    /** A count picked from 0 until [size] in the frame dialog. */
    private fun countField(view: SelectionView, title: Int, size: Int, current: () -> Int,
                           listener: FrameSelectionDialog.FrameCountListener) {
        view.title = context.getString(title)
        view.stringValue = current().toString()
        // Each tap creates a new dialog under the tag frames_picker. IntArray(size) { it } with
        // size 30 yields the values 0 through 29.
        view.setOnClickListener {
            FrameSelectionDialog.newInstance(IntArray(size) { it }, current(), listener)
                .show(fragmentManager, "frames_picker")
        }
    }

    /**
     * Every constant passed in must implement LabeledEnum: the cast reads its resourceId for the
     * shown label and throws ClassCastException otherwise.
     */
    private fun enumField(view: SelectionView, title: Int, values: List<Enum<*>>, current: () -> Enum<*>,
                          listener: EnumSelectionListener) {
        view.title = context.getString(title)
        view.stringValue = context.getString((current() as LabeledEnum).resourceId)
        view.setOnClickListener {
            // The dialog's title is the same string as the field's title, and the current value is
            // read again at tap time to preselect it.
            EnumChoiceDialog.newInstance(context.getString(title), values, current(), listener)
                .show(fragmentManager, "enum_picker")
        }
    }

    private fun switchField(view: SelectionView, title: Int, current: Boolean, listener: SelectionView.SwitchChangedListener) {
        // The mode is set first, so the field is already a switch when its title and value arrive.
        view.selectionMode = SelectionView.MODE_SWITCH
        view.title = context.getString(title)
        // The value goes in before the listener, so showing it changes nothing.
        view.booleanValue = current
        view.setOnSwitchChangedListener(listener)
    }

    /**
     * Holds the badge, the name and the container that addField fills; onBindViewHolder empties
     * the container each time the row binds.
     */
    class SettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val countTxt: TextView = itemView.findViewById(R.id.txt_hive_count)
        val nameTxt: TextView = itemView.findViewById(R.id.txt_hive_name)
        val container: LinearLayout = itemView.findViewById(R.id.values_container)
    }

    class HeaderViewHolder(headerView: View) : RecyclerView.ViewHolder(headerView) {
        val title: TextView = headerView.findViewById(R.id.txt_title)
    }
}
