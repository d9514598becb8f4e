/*
 * Provides text helpers for the screens: one adds a size span to part of a Spannable in place, the
 * other turns a Boolean into a localised yes or no.
 */
package app.util

import android.content.Context
import android.text.Spannable
import android.text.style.RelativeSizeSpan
import com.supersonic.evvaria.R

/**
 * Text formatting helpers for the screens.
 */
object BooleanFormatter {

    /**
     * Enlarges the first occurrence of [part] in [text] by [factor]; text without it is returned as is.
     */
    fun scaleText(text: Spannable, part: String, factor: Float): Spannable {
        val start = text.indexOf(part)
        // The isNotEmpty check stops an empty part, which indexOf finds at 0, from adding a
        // zero-length span.
        if (start >= 0 && part.isNotEmpty()) {
            // The span is set on the object passed in, and that same object is returned, so the
            // caller's text changes too. For "kg" in "12 kg" at factor 0.5, characters 3 and 4 are
            // drawn at half size.
            text.setSpan(RelativeSizeSpan(factor), start, start + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    /** A yes/no value as the screens show it. */
    fun format(value: Boolean, context: Context): String =
        context.getString(if (value) R.string.yes else R.string.no)
}
