// Stand-in for cesarferreira's MaterialComponent.Banner (com.cesar.materialcomponents), which no
// registry here serves: a plain bar with a message (its layout's android:text, or setContentText) and
// one button on the right, as visible as its layout makes it until shown or hidden.
package com.cesar.materialcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val contentView = TextView(context)
    private val rightButton = Button(context)

    init {
        orientation = HORIZONTAL
        contentView.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply { contentView.text = getText(0); recycle() }
        rightButton.text = context.getString(android.R.string.ok)
        addView(contentView)
        addView(rightButton)
    }

    fun setContentText(text: String) {
        contentView.text = text
    }

    fun setRightButtonAction(listener: View.OnClickListener) {
        rightButton.setOnClickListener(listener)
    }

    fun hide() {
        visibility = View.GONE
    }
}
