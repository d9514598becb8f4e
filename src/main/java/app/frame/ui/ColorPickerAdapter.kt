/*
 * Shows a row of color swatches built from hex strings and keeps one selected index, which starts
 * at the first color. When bound, the selected swatch gets a two-layer background tinted with its
 * color and a darker shade, plus an optional icon. Every other swatch gets a plain tinted shape.
 * Tapping a swatch or calling selectColor moves the index and rebinds every row, so only one
 * swatch looks selected.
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
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.supersonic.evvaria.R

class ColorPickerAdapter(
    private val context: Context,
    private val colors: Array<String>,
    private val selectedIcon: Int?
) : RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder>() {

    private var selectedIndex = 0

    class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val swatch: ImageView = view.findViewById(R.id.swatch)
    }

    override fun getItemCount() = colors.size

    /**
     * Mixes 20% of #AA000000 into the color, alpha included. For example, #FFFFFFFF becomes about
     * 204 on each RGB channel with alpha 238. Color.parseColor throws on a string it cannot parse.
     */
    private fun blendWithDark(color: String) = ColorUtils.blendARGB(Color.parseColor(color), Color.parseColor("#AA000000"), 0.2f)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_color_swatch, parent, false)
        return ColorViewHolder(view)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        if (holder.adapterPosition == selectedIndex) {
            val backgroundIcon = ContextCompat.getDrawable(context, R.drawable.bg_picker_selected) as LayerDrawable
            backgroundIcon.getDrawable(1).setColorFilter(Color.parseColor(colors[holder.adapterPosition]), PorterDuff.Mode.SRC)
            backgroundIcon.getDrawable(0).setColorFilter(blendWithDark(colors[holder.adapterPosition]), PorterDuff.Mode.SRC)
            holder.swatch.background = backgroundIcon
            // A null or non-positive resource id leaves the selected swatch without an icon. The
            // image is cleared in that case because holders are recycled and may still show an old
            // icon.
            if (selectedIcon != null && selectedIcon > 0) {
                holder.swatch.setImageResource(selectedIcon)
            } else {
                holder.swatch.setImageDrawable(null)
            }
        } else {
            // mutate() keeps this row's setColor from tinting other rows that share the same
            // drawable state.
            val backgroundIcon = ContextCompat.getDrawable(context, R.drawable.bg_picker_unselected)?.mutate() as GradientDrawable
            backgroundIcon.setColor(ColorStateList.valueOf(Color.parseColor(colors[holder.adapterPosition])))
            holder.swatch.background = backgroundIcon
            holder.swatch.setImageDrawable(null)
        }
        holder.swatch.setOnClickListener {
            selectedIndex = holder.adapterPosition
            notifyDataSetChanged()
        }
    }

    fun getSelectedColor() = colors[selectedIndex]

    fun selectColor(color: String) {
        // A color not in the array falls back to index 0. A duplicated color resolves to its first
        // occurrence.
        selectedIndex = if (colors.contains(color))  {
            colors.indexOf(color)
        } else {
            0
        }
        notifyDataSetChanged()
    }
}
