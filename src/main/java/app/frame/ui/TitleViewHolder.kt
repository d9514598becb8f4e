/*
 * Holds a row's title text view, found once when the holder is created.
 */
package app.frame.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.supersonic.evvaria.R

class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.title)
}
