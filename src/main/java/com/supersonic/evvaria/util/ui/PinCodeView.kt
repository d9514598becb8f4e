/*
 * Shows a PIN as a row of digit cells backed by one numeric EditText whose cursor is hidden.
 * Tapping the view focuses that field and asks for the keyboard. Each text change is copied
 * character by character into PinDigitView children, which draw a coloured underline. Construction
 * reads length, text size and error colour from styled attributes, inflates the layout, then
 * builds the cells before configuring the field. setError moves every cell into the error colour
 * and shows the label. An attached subscriber view is enabled only while the entered length equals
 * pinLength.
 */
package com.supersonic.evvaria.util.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.supersonic.evvaria.R

import app.databinding.EditTextBinding
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class PinCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set through setObserver; the text watcher enables it only while the field holds exactly
     * pinLength characters.
     */
    var subscriberView: View? = null
    private var pinLength = 1
    /**
     * Holds a copy of the field's contents after each change; it is written by the watcher and
     * never pushed back into the field.
     */
    var text: String = ""
    var password = false
    private var pinTextSize = 0
    /**
     * One cell per PIN position, in the same order as the characters of the field text.
     */
    private var digitViews = arrayListOf<PinDigitView>()
    var digitPadding = 0
    var errorColor = 0
    private val binding: EditTextBinding





    companion object{
        const val DEFAULT_PADDING_DP = 8

        /**
         * Focuses the inflated inputField, makes it focusable in touch mode and asks for the soft
         * keyboard with SHOW_IMPLICIT; the click listener set in init calls it.
         */
        private fun showKeyboard(myPinCodeView: PinCodeView, context: Context,view: View) {
            val inputField = myPinCodeView.findViewById<EditText>(R.id.inputField)
            inputField.requestFocus()
            inputField.isFocusableInTouchMode = true


            // Show keyboard
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
        }
    }


    private fun createDigitView(): PinDigitView {
        val digit =  PinDigitView(
            context
        )
        // Raw pixels are right here because pinTextSize came from getDimensionPixelSize.
        digit.setTextSize(TypedValue.COMPLEX_UNIT_PX, pinTextSize.toFloat())
        digit.gravity = Gravity.CENTER
        return digit
    }




    /**
     * Adds pinLength cells to the container, or none if pinLength is 0. The field is configured
     * afterwards, so the cells exist before the watcher first indexes them.
     */
    private fun initDigits() {
        var i = pinLength - 1
        while (i >= 0) {
            var digit = createDigitView()
            digitViews.add(digit)
            binding.container.addView(digit)
            i--
        }

        configureInputField()
        invalidate()
    }

    /**
     * Limits the field to one line of digits, at most pinLength of them, with no visible cursor; a
     * longer paste is cut by the LengthFilter before the watcher sees it.
     */
    fun configureInputField():EditText {
        val inputField = findViewById<EditText>(R.id.inputField)
        inputField.maxLines = 1
        inputField.inputType = InputType.TYPE_CLASS_NUMBER
        inputField.keyListener = DigitsKeyListener.getInstance("1234567890")
        inputField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(pinLength))
        inputField.isCursorVisible = false

        inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                text = s.toString()

                // Insertions of any length, including a paste of all digits, are mirrored.
                if (count <= digitViews.size) {
                    // count > 0 means characters were inserted; with pinLength 4 and text "123",
                    // cells 0 to 2 show 1, 2 and 3 highlighted, and cell 3 is blank and
                    // unhighlighted.
                    if (s != null && count > 0) {
                        // Every digit view is refreshed from the field text, so each character
                        // goes into the digit view at the same index.
                        for (idx in digitViews.indices) {
                            val digit = digitViews[idx]
                            if (idx < s.length) {
                                digit.setText(s[idx].toString())
                                digit.setHighlighted(true)
                            } else {
                                digit.setText("")
                                digit.setHighlighted(false)
                            }
                        }
                    } else if (s != null) {
                        //on deleting a character
                        val digit = digitViews[start]
                        // count is 0 here, so start is the index of the removed character:
                        // deleting the last of "123" gives start 2. setError(null) also hides the
                        // label.
                        digit.setHighlighted(false)
                        setError(null)
                        digit.setText("")

                    }
                }

                // enable the subscriber view once the pin is complete
                inputField.textChanges()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { value ->
                        subscriberView?.let {
                             // For pinLength 8, seven digits disable the view and eight enable it.
                             it.setEnabled(value.length == pinLength)

                        }

                    }


            }


        })

        return inputField

    }



    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var totalWidth = 0f
        for (i in 0 until binding.container.childCount) {
            val child = binding.container.getChildAt(i)
            if (child is PinDigitView) {
                // For width 1000 and pinLength 8: 1000 * 0.01 = 10, then (1000 - 10) / 8 = 123.75,
                // so each cell gets minWidth 123 and totalWidth adds up to 990.
                splittedWidth =  (width * 0.01f)
                splittedWidth = (width - splittedWidth)/pinLength
                child.minWidth = splittedWidth.toInt()
                child.minHeight = 40
                totalWidth += splittedWidth
            }
        }

        // The left bound plus the summed digit width is passed as the right bound, not r.
        super.onLayout(changed, l, t, l + totalWidth.toInt(), b)
    }






    /**
     * The binding is inflated first because initDigits and showKeyboard look up views inside it.
     * recycle sits in finally so the TypedArray is released even if reading an attribute throws.
     */
    init {
        // Inflate XML
        binding = EditTextBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )

        // Extract attributes
        val styledAttributes = context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.pinCodeView,
                0, 0
            )
        try {
            val metrics = resources.displayMetrics
            // Attribute indices follow the order of R.styleable.pinCodeView; pinLength defaults to
            // 8, the length of the PIN the server mails, when unset.
            pinLength = styledAttributes.getInteger(0, 8)
            password = styledAttributes.getBoolean(2, false)
            // The fallback 12 is returned as pixels, unscaled by density.
            pinTextSize = styledAttributes.getDimensionPixelSize(3, 12)

            // Set digit padding
            digitPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_PADDING_DP.toFloat(), metrics
            ).toInt()
            errorColor = styledAttributes.getColor(1, Color.BLACK)
            isClickable = true
            // Runs after pinLength and pinTextSize are read, since it counts and sizes the cells
            // from them.
            initDigits()
        } finally {
            styledAttributes.recycle()
        }
        setOnClickListener {
            showKeyboard(this,context,it)
        }

    }

    /**
     * A single PIN cell; it is inner so it can read pinLength, pinTextSize, errorColor and
     * pinCharWidth of the enclosing view.
     */
    inner class PinDigitView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {
        private var highlighted = false
        private var hasError = false

        /**
         * Draws a 10 px underline on the cell's bottom edge, over the text and inset 8 px at each
         * end. The error colour wins over highlighting; otherwise it is black when highlighted and
         * grey when not.
         */
        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            val rect = Rect()
            getLineBounds(0, rect)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)

            paint.color = if(hasError){errorColor}else{
                if (highlighted)
                    ContextCompat.getColor(context, R.color.black)
                else
                    ContextCompat.getColor(context, R.color.grey)
            }
            paint.style = Paint.Style.STROKE
             paint.textSize = pinTextSize.toFloat()

            paint.strokeWidth = 10f

            canvas.drawLine(
                8f,
                height.toFloat(),
                getWidth().toFloat() - 8,
                 height.toFloat(),
                paint
            )
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // pinCharWidth belongs to the outer view and is shared by all cells, so it only grows:
            // a width spec of 990 with pinLength 8 makes it at least 123. Height is fixed at 112
            // px, and super.onMeasure is not called.
            pinCharWidth = maxOf(MeasureSpec.getSize(widthMeasureSpec) / pinLength, pinCharWidth)
            setMeasuredDimension(pinCharWidth, 112)
        }

        /**
         * Both setters invalidate so that draw repaints the underline in the new colour.
         */
        fun setErrorState(hasError:Boolean){
            this.hasError = hasError
            invalidate()
        }
        fun setHighlighted(highlighted: Boolean) {
            this.highlighted = highlighted
            invalidate()
        }
    }
    var pinCharWidth = 0
    var splittedWidth = 0f


    /**
     * Puts every PinDigitView into the error state for a non-null error and clears it for null.
     * The label shows only when there is a message and is coloured with errorColor.
     */
    fun setError(error:String?) {
        binding.container.let {
             for (i in it.childCount-1 downTo 0){
                 val child = it.getChildAt(i)
                 if (child is PinDigitView){
                     child.setErrorState(error != null)
                 }
                 if (i==0) break;
             }
        }
        binding.label.visibility = if (error == null) View.GONE else View.VISIBLE
        binding.label.setText(error)
        binding.label.setTextColor(errorColor)


    }

    fun setObserver(view: View) {
        subscriberView = view
    }

}
