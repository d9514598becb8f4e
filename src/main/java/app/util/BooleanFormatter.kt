package app.util

import android.text.Spannable
import android.text.style.RelativeSizeSpan

/**
 * Text formatting helpers for the screens.
 */
object BooleanFormatter {

    /**
     * Enlarges the first occurrence of [part] in [text] by [factor]; text without it is returned as is.
     */
    fun scaleText(text: Spannable, part: String, factor: Float): Spannable {
        val start = text.indexOf(part)
        if (start >= 0 && part.isNotEmpty()) {
            text.setSpan(RelativeSizeSpan(factor), start, start + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
