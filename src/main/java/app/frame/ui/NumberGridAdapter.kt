/*
 * Lays out an array of numbers as selectable cells padded by spacer rows, and reports the tapped
 * number to a listener. Adapter positions 0 and 1 and the final position are spacers bound to
 * EmptyViewHolder; every other position p shows numbers[p - 2]. selectedPosition holds the adapter
 * position of the highlighted cell, and a tap redraws the old and new cells through
 * notifyItemChanged before calling onNumberSelected.
 */
package app.frame.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.supersonic.evvaria.R

class NumberGridAdapter(
    private val context: Context,
    private val numbers: IntArray,
    private val initialSelection: Int,
    private val listener: NumberSelectListener,
    private val color: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var headerType = 0
    private val itemType = 1
    /**
     * An adapter position, not an index into numbers; it starts at initialSelection + 1 and is
     * compared against holder positions during binding.
     */
    private var selectedPosition = initialSelection + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == headerType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_empty, parent, false)
            return EmptyViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_number, parent, false)
            return TextViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TextViewHolder) {
            holder.textView.text = numbers[position -
                    2].toString()

            // Uses the holder's current adapter position, so only the cell at selectedPosition
            // gets the filled background in the given color.
            if (holder.adapterPosition == selectedPosition) {

                val number = (ContextCompat.getDrawable(context, R.drawable.background_selected) as LayerDrawable)
                number.getDrawable(1).setColorFilter(Color.parseColor(color),
                    PorterDuff.Mode.SRC)
                // Inserting AA after the hash turns a #RRGGBB value into #AARRGGBB with partial
                // alpha, giving layer 0 a translucent shade of the same color; an eight-digit
                // input would become ten digits and make parseColor throw.
                number.getDrawable(0).setColorFilter(Color.parseColor(color
                    .replace("#", "#AA")), PorterDuff.Mode.SRC)

                holder.textView.background = number
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                // mutate gives this cell its own drawable state, so setting white here does not
                // alter other users of the same resource.
                val number = ContextCompat.getDrawable(context, R.drawable.background_unselected)?.mutate() as GradientDrawable
                number.setColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)))

                holder.textView.background = number
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.darkGray))
            }

            holder.textView.setOnClickListener { view -> onItemClick(holder, position, view) }
        }
    }

    private fun onItemClick(holder: TextViewHolder, position: Int, view: View) {
        // Redraws the previously selected cell first so it falls back to the plain background,
        // then moves the selection to this cell and redraws it with the highlight.
        notifyItemChanged(selectedPosition)
        selectedPosition = holder.adapterPosition
        notifyItemChanged(holder.adapterPosition)
        listener.onNumberSelected(numbers[position - 2])
    }

    override fun getItemCount(): Int {
        // Two leading spacers plus one trailing spacer: with 5 numbers there are 8 rows, positions
        // 0, 1 and 7 being spacers and 2 to 6 holding numbers[0] to numbers[4].
        return numbers.size + 3
    }

    override fun getItemViewType(position: Int): Int {
        return if (isSpecialPosition(position)) headerType else itemType
    }

    // The first two rows and the last row are empty spacers around the numbers.
    private fun isSpecialPosition(position: Int): Boolean {
        return position == 0 || position == 1 || position == numbers.size + 2
    }
}
