/*
 * Converts the dp spacing to pixels for each item and pads its left, right and bottom, adding top
 * space only above adapter position 0; for example, 8 dp at density 2 gives 16 px.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [spacing] dp between a list's rows and around them. */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val px = (spacing * view.resources.displayMetrics.density).toInt()
        outRect.set(px, if (parent.getChildAdapterPosition(view) == 0) px else 0, px, px)
    }
}
