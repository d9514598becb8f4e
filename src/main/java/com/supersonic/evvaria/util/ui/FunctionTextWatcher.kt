/*
 * Adapts a (String) -> Unit lambda to TextWatcher by calling it with the whole new text on every
 * onTextChanged; the before and after callbacks do nothing.
 */
package com.supersonic.evvaria.util.ui

import android.text.Editable
import android.text.TextWatcher

class FunctionTextWatcher(private val function: (String) -> Unit) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        function(s.toString())
    }

}
