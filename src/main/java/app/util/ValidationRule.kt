/*
 * Form checks that decide pass or fail and show the outcome on a TextInputLayout in the same call.
 * A rule reads the field's text, sets or clears the layout's error, and returns the verdict. Rules
 * hold only their constructor values, so one instance can be run again on every edit.
 */
package app.util

import com.google.android.material.textfield.TextInputLayout

/** A check on a form field's text; a failing rule shows its message on the field's layout. */
interface ValidationRule {
    fun validate(text: String): Boolean
}

/** Fails on a blank text. */
class EmptyFieldError(private val message: String, private val errorView: TextInputLayout) : ValidationRule {
    override fun validate(text: String): Boolean {
        // Blank covers whitespace: "  " fails and shows the message, while " a " passes and clears
        // it.
        errorView.error = if (text.isBlank()) message else null
        return text.isNotBlank()
    }
}

/** Fails while the field still shows its placeholder (nothing chosen yet) or nothing. */
class HiveSelectionRule(private val message: String, private val errorView: TextInputLayout,
                        private val invalidText: String) : ValidationRule {
    override fun validate(text: String): Boolean {
        val valid = text.isNotBlank() && text != invalidText
        errorView.error = if (valid) null else message
        return valid
    }
}

/** Fails on a text longer than maxLength. */
class MaxLengthValidator(private val message: String, private val errorView: TextInputLayout,
                         private val maxLength: Int) : ValidationRule {
    override fun validate(text: String): Boolean {
        val valid = text.length <= maxLength
        // Only a failure writes the error, so a passing text leaves the layout's error as it was.
        // With maxLength 5, "queen" passes and "queens" fails.
        if (!valid) errorView.error = message
        return valid
    }
}

/** Fails when the dates it was made with are out of order (valid is false). */
class DateOrderRule(private val message: String, private val errorView: TextInputLayout,
                    private val valid: Boolean) : ValidationRule {
    override fun validate(text: String): Boolean {
        // The text is not read; the verdict was fixed when the rule was made.
        errorView.error = if (valid) null else message
        return valid
    }
}
