/*
 * d_2 overrides append to return itself so calls chain, and e() notes the length before appending
 * so the span covers exactly the new text: after "ab", e("cd", span) spans 2 to 4.
 * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span. e_2 wraps a lambda
 * as a ClickableSpan, and a() only calls its constructor.
 */
package p8

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

/**
 * Builds a text piece by piece; e() appends a piece that carries a span, such as a link.
 */
class d_2 : SpannableStringBuilder() {

    override fun append(text: CharSequence?): d_2 {
        super.append(text)
        return this
    }

    fun e(text: CharSequence, span: Any): d_2 {
        val start = length
        super.append(text)
        setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}

/**
 * A link span that hands the tap to a function; the text view needs a LinkMovementMethod.
 */
class e_2(private val onClick: (View) -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick.invoke(widget)
    }

    companion object {
        fun a(onClick: (View) -> Unit) = e_2(onClick)
    }
}
