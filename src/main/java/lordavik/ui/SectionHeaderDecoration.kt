/*
 * Reserves space above items that start a section and paints a header view above them. The header
 * can be pinned to the top. getItemOffsets adds headerOffset to the top inset of each such item.
 * onDrawOver inflates and measures one header view on first use. For each visible child it sets
 * that child's section title into the view and draws it just above the child. The callback alone
 * decides where sections start and what they are called.
 */
package lordavik.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.supersonic.evvaria.R

class SectionHeaderDecoration(private val headerOffset: Int, sticky: Boolean, callback: SectionCallback,
    private val firstHeaderVisible: Boolean? = true)
    :
    RecyclerView.ItemDecoration() {

    interface SectionCallback {
        fun isSectionStart(position: Int): Boolean
        fun getSectionTitle(position: Int): CharSequence?
    }
    /**
     * One header view is reused for every drawn header; it is measured once, against the parent
     * size at first draw.
     */
    private var sectionView: View? = null
    private var sectionTitle: TextView? = null
    private var sticky: Boolean = sticky

    private var callback: SectionCallback = callback

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // When firstHeaderVisible is false, only section starts past position 1 get the offset; a
        // null value throws here.
        if (callback.isSectionStart(position) && (firstHeaderVisible!! || !firstHeaderVisible && position > 1)) {
            outRect.top = headerOffset
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        if (sectionView == null) {
            sectionView = inflateHeader(parent).also {
                sectionTitle = it.findViewById(R.id.section_title)
            }
            measureHeader(sectionView!!, parent)
        }

        // Starts as an empty string, so the first visible child usually differs and gets a header
        // even mid-section, which is what a sticky header shows at the top.
        var prevTitle: CharSequence? = ""

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            val title = callback.getSectionTitle(pos)
            // Set before drawing because the shared view must hold this child's title at the
            // moment drawHeader runs.
            sectionTitle!!.text = title

            // With visible titles A, A, B and starts only at the first of each, headers are drawn
            // for the first A and for B.
            if (prevTitle != title || callback.isSectionStart(pos)) {
                // Position 0 is drawn only when firstHeaderVisible, and getChildAdapterPosition gives -1 for removed
                // items, which this also skips.
                if (pos > 0 || (pos == 0 && firstHeaderVisible == true)) {
                    val previous = parent.getChildAt(i - 1)
                    drawHeader(c, child, sectionView!!)
                    prevTitle = title
                }
            }
        }
    }

    private fun drawHeader(c: Canvas, child: View, headerView: View) {
        c.save()
        if (sticky) {
            // Clamping keeps the header from scrolling above the top: child.top 20 with a 60 px
            // header gives -40 when not sticky, 0 when sticky.
            c.translate(0f, Math.max(0f, child.top.toFloat() - headerView.height))
        } else {
            c.translate(0f, child.top.toFloat() - headerView.height)
        }
        headerView.draw(c)
        c.restore()
    }

    private fun measureHeader(view: View, parent: ViewGroup) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // Width is forced to the parent width, while an UNSPECIFIED height lets the header take
        // its natural height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // getChildMeasureSpec subtracts the parent padding and applies the header's own layout
        // params.
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)

        view.measure(childWidth, childHeight)
        // Laid out at the origin because drawHeader positions it by translating the canvas.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun inflateHeader(parent: RecyclerView): View {
        // Passing parent with attachToRoot false gives the view layout params for measuring
        // without adding it to the list.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.section_item, parent, false)
        return view
    }
}
