/*
 * Wraps a view that needs no binding, such as NumberGridAdapter's spacer rows.
 */
package app.frame.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
