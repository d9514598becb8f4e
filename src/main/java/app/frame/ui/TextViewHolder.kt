/*
 * Wraps a row view and finds its R.id.textView once, when the holder is built.
 */
package app.frame.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.supersonic.evvaria.R

class TextViewHolder(item: View):RecyclerView.ViewHolder(item) {

    val textView: TextView = item.findViewById(R.id.textView)
}
