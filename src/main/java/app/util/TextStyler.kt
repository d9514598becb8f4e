/*
 * Gives each compound drawable of a TextView a 24 by 24 bound and a white SRC_IN filter;
 * TextStyler wraps the extension for Java-style callers.
 */
package app.util

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import com.supersonic.evvaria.R

fun TextView.styleCompoundDrawables() {
    // The array holds the start, top, end and bottom slots; empty slots are null and are skipped.
    for (drawable in compoundDrawablesRelative) {
        drawable?.apply {
            setBounds(0, 0, 24.dpToPx(), 24.dpToPx())
            // SRC_IN keeps the drawable's shape and alpha and replaces its colour with white.
            colorFilter = PorterDuffColorFilter(getColor(this@styleCompoundDrawables.context, R.color.primaryWhite), PorterDuff.Mode.SRC_IN)
        }
    }
}

/** The tag and label style of the lists: [styleCompoundDrawables] for Java-style callers. */
object TextStyler {
    fun style(view: TextView) = view.styleCompoundDrawables()
}
