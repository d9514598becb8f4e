/*
 * A Material text input holding a list of ValidationRule objects; validate() checks the current
 * text against every rule and returns true only if all of them pass.
 */
package com.supersonic.evvaria.util.ui

import app.util.ValidationRule

import android.content.Context
import android.util.AttributeSet

class ValidationEditText(context: Context, attrs: AttributeSet?) :
    com.google.android.material.textfield.TextInputEditText(context, attrs) {
    /**
     * Rules run in the order added; duplicates stay in the list and run twice.
     */
    private var rules: ArrayList<ValidationRule> = ArrayList()

    fun addRule(rule: ValidationRule) {
        this.rules.add(rule)
    }

    fun clearRules() {
        this.rules.clear()
    }

    fun validate(): Boolean {
        // evaluates every rule without short-circuiting
        var valid = true
        for (i in 0 until rules.size) {
            valid = valid and rules[i].validate(this.text.toString())
        }
        return valid
    }

}
