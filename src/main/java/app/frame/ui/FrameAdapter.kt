/*
 * Lists frames as editable rows, each with brood, perga, honey and capped-honey percentages, seek
 * bars that move in steps of ten, move-up and move-down buttons, and a menu. Slider edits write
 * directly into the shared Frame objects and pass the whole list to the listener. Brood, perga and
 * honey are checked so their sum stays within 100. The move buttons swap neighbouring frames along
 * with their index fields, while reverse and delete are only forwarded to the listener.
 * selectedPosition marks one row at a time as selected.
 */
package app.frame.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.util.PercentFormatter
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Frame
import java.util.Collections

class FrameAdapter(
    private val context: Context,
    val frames: MutableList<Frame>,
    val listener: FrameActionListener?
) : RecyclerView.Adapter<FrameAdapter.FrameViewHolder>() {

    private var selectedPosition = 0

    /**
     * Returns the share left after brood, perga and honey; for example, 30+40+20 leaves 10. The
     * slider handlers add this share to the current value when a drag would overflow.
     */
    private fun computeFreeSpace(selectedFrame: Frame, progress: Int): Int {
        val result = 100 - (selectedFrame.brood + selectedFrame.perga + selectedFrame.honey)
        Logger.log("max value %d", result)
        return result
    }

    /**
     * The first row cannot move up and the last row cannot move down, so a one-row list disables
     * both buttons. Disabled buttons are dimmed to half opacity.
     */
    private fun updateButtonStates(holder: FrameViewHolder) {
        if (holder.bindingAdapterPosition == 0) {
            holder.upButton.isEnabled = false
            holder.upButton.alpha = 0.5f
        } else {
            holder.upButton.isEnabled = true
            holder.upButton.alpha = 1f
        }

        if (holder.bindingAdapterPosition == frames.size - 1) {
            holder.downButton.isEnabled = false
            holder.downButton.alpha = 0.5f
        } else {
            holder.downButton.isEnabled = true
            holder.downButton.alpha = 1f
        }
    }

    // Total share of the frame when the changed value replaces its current one
    private fun isFreeSpace(brood: Int, perga: Int, honey: Int, selectedFrame: Frame, progress: Int): Boolean {
        // Only the first positive argument counts, and it replaces the matching field. Dragging a
        // bar to 0 yields 0 here, so lowering a value to zero is always accepted. Example: with
        // perga 40 and honey 20, dragging brood to 60 gives 120, so the move is refused.
        val stillFree = when {
            brood > 0 -> {
                selectedFrame.perga + brood + selectedFrame.honey
            }
            perga > 0 -> {
                selectedFrame.brood + perga + selectedFrame.honey
            }
            honey > 0 -> {
                selectedFrame.brood + honey + selectedFrame.perga
            }
            else -> {
                0
            }
        }
        Logger.log("is free space: brood %d, perga %d, honey %d, still free %d", brood, perga, honey, stillFree)
        return stillFree <= 100
    }

    /**
     * Returns the adapter's own mutable list rather than a copy, so the listener also sees later
     * in-place edits.
     */
    fun getFrameList() = frames

    class FrameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val numberText: TextView = view.findViewById(R.id.numberText)
        val broodText: TextView = view.findViewById(R.id.broodPercentageText)
        val pergaText: TextView = view.findViewById(R.id.pergaPercentageText)
        val honeyText: TextView = view.findViewById(R.id.honeyPercentageText)
        val spaceText: TextView = view.findViewById(R.id.cappedHoneyPercentageText)
        val broodSeekBar: SeekBar = view.findViewById(R.id.broodSB)
        val pergaSeekBar: SeekBar = view.findViewById(R.id.pergaSB)
        val honeySeekBar: SeekBar = view.findViewById(R.id.honeySB)
        val spaceSeekBar: SeekBar = view.findViewById(R.id.cappedHoneySB)
        val downButton: ImageButton = view.findViewById(R.id.buttonDown)
        val upButton: ImageButton = view.findViewById(R.id.buttonUp)
        val menuButton: ImageButton = view.findViewById(R.id.buttonMenu)
        val rowLayout: ConstraintLayout = view.findViewById(R.id.rowClickableLayout)
        val selectedIndicator: LinearLayout = view.findViewById(R.id.indicatorSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_frame, parent, false)
        return FrameViewHolder(view)
    }

    override fun getItemCount() = frames.size

    override fun onBindViewHolder(holder: FrameViewHolder, position: Int) {
        // The listeners below capture this Frame object, so a row must be rebound whenever its
        // position changes. The move buttons do this with notifyItemRangeChanged.
        val frame = frames[holder.bindingAdapterPosition]
        holder.selectedIndicator.visibility = when (selectedPosition == holder.bindingAdapterPosition) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        holder.broodText.text = PercentFormatter.format(frame.brood)
        holder.pergaText.text = PercentFormatter.format(frame.perga)
        holder.honeyText.text = PercentFormatter.format(frame.honey)
        holder.spaceText.text = PercentFormatter.format(frame.cappedHoney)
        holder.numberText.text = frame.index.toString()
        // Bars work in tens: a stored 45 shows as progress 4, and a user progress of 4 is stored
        // as 40. These assignments run before the new listeners are attached, and the fromUser
        // checks keep programmatic changes from being treated as edits.
        holder.broodSeekBar.progress = frame.brood / 10
        holder.pergaSeekBar.progress = frame.perga / 10
        holder.honeySeekBar.progress = frame.honey / 10
        // Both the old and new rows are invalidated before selectedPosition changes. Their rebinds
        // run on a later layout pass, so they see the new value and the old row hides its
        // indicator.
        holder.rowLayout.setOnClickListener {
            // Refresh previously selected row
            notifyItemChanged(selectedPosition)
            notifyItemChanged(holder.bindingAdapterPosition)
            selectedPosition = holder.bindingAdapterPosition
        }
        holder.spaceSeekBar.progress = frame.cappedHoney / 10

        holder.broodSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val progressActual = progress * 10
                    if (isFreeSpace(progressActual, 0, 0, frame, progressActual)) {
                        // Like the perga and honey bars, a brood change notifies the
                        // listener.
                        frame.brood = progressActual
                        holder.broodText.text = PercentFormatter.format(progressActual)
                        listener?.onFramesChanged(getFrameList())
                    } else {
                        val maxAvailable = computeFreeSpace(frame, progressActual)
                        holder.broodText.text = PercentFormatter.format(frame.brood + maxAvailable)
                        seekBar?.progress = ((frame.brood + maxAvailable) / 10).toInt()
                        frame.brood += maxAvailable
                    }
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        holder.pergaSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val progressActual = progress * 10
                    if (isFreeSpace(0, progressActual, 0, frame, progressActual)) {
                        frame.perga = progressActual
                        holder.pergaText.text = PercentFormatter.format(progressActual)
                        listener?.onFramesChanged(getFrameList())
                    } else {
                        // As with brood, an overflowing drag fills perga only up to the remaining
                        // share.
                        val maxAvailable = computeFreeSpace(frame, progressActual)
                        holder.pergaText.text = PercentFormatter.format(frame.perga + maxAvailable)
                        seekBar?.progress = ((frame.perga + maxAvailable) / 10).toInt()
                        frame.perga += maxAvailable
                    }
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })
        holder.honeySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val progressActual = progress * 10
                    if (isFreeSpace(0, 0, progressActual, frame, progressActual)) {
                        frame.honey = progressActual
                        holder.honeyText.text = PercentFormatter.format(progressActual)
                        listener?.onFramesChanged(getFrameList())
                    } else {
                        val maxAvailable = computeFreeSpace(frame, progressActual)
                        holder.honeyText.text = PercentFormatter.format(frame.honey + maxAvailable)
                        seekBar?.progress = ((frame.honey + maxAvailable) / 10).toInt()
                        frame.honey += maxAvailable
                    }
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        holder.spaceSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Capped honey is not checked against the 100 total and is stored exactly as
                    // dragged.
                    val progressActual = progress * 10
                    frame.cappedHoney = progressActual
                    holder.spaceText.text = PercentFormatter.format(progressActual)
                    listener?.onFramesChanged(getFrameList())
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        updateButtonStates(holder)
        // Swaps this frame with the next one, which exists because the button is disabled on the
        // last row. The index fields change first, then the list positions, and the selection
        // follows the moved row if it was selected. Example: frames numbered 3 and 4 trade places
        // and numbers, so the list order and numbering stay matched.
        holder.downButton.setOnClickListener {
            frames[holder.bindingAdapterPosition].index = frame.index + 1
            frames[holder.bindingAdapterPosition + 1].index = frames[holder.bindingAdapterPosition + 1].index - 1
            Collections.swap(frames, holder.bindingAdapterPosition, holder.bindingAdapterPosition + 1)
            if (selectedPosition == holder.bindingAdapterPosition) {
                selectedPosition++
            }
            notifyItemMoved(holder.bindingAdapterPosition, holder.bindingAdapterPosition + 1)
            // Rebinding every row refreshes the numbers, the button states and the Frame captured
            // by each row's listeners.
            notifyItemRangeChanged(0, frames.size)
        }
        // Mirrors the down button toward the previous row, which exists because the button is
        // disabled on the first row.
        holder.upButton.setOnClickListener {
            frames[holder.bindingAdapterPosition].index = frame.index - 1
            frames[holder.bindingAdapterPosition - 1].index = frames[holder.bindingAdapterPosition - 1].index + 1
            Collections.swap(frames, holder.bindingAdapterPosition - 1, holder.bindingAdapterPosition)
            if (selectedPosition == holder.bindingAdapterPosition) {
                selectedPosition--
            }
            notifyItemMoved(holder.bindingAdapterPosition, holder.bindingAdapterPosition - 1)
            notifyItemRangeChanged(0, frames.size)
        }
        holder.menuButton.setOnClickListener {
            val popupMenu = PopupMenu(context, holder.menuButton)
            popupMenu.menuInflater.inflate(R.menu.menu_frame, popupMenu.menu)
            // Reverse and delete only hand the Frame to the listener; the adapter's list and
            // display are not changed here. The handler returns true for any item.
            popupMenu.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.option_reverse) {
                    listener?.onFrameReverse(frame)
                }
                if (item.itemId == R.id.option_delete) {
                    listener?.onFrameDelete(frame)
                }
                true
            }
            popupMenu.show()
        }
    }
}
