/*
 * A settings row that shows a title with a string or boolean value. It displays either as a
 * read-only panel or, when editable, as a text form, an input field or a switch chosen by
 * selectionMode. The values live in currentString and currentBoolean. updateViews copies them into
 * every child view, and applyEditionMode picks which panel is visible. Validation rules,
 * validation and the error layout are sent to validationText or inputField depending on the mode.
 */
package com.supersonic.evvaria.util.ui

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputLayout

import com.supersonic.evvaria.R

import app.databinding.SettingsFormBinding
import com.supersonic.evvaria.R.styleable as Styleable
import app.util.BooleanFormatter
import app.util.ValidationRule

class SelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: SettingsFormBinding
    /**
     * Read in init before selectionMode, so the mode setter applies the panels for the attribute's
     * value.
     */
    private var editable = false
    var selectionMode = MODE_TEXT
        set(value) {
            // Every change of mode reapplies panel visibility at once.
            field = value
            applyEditionMode(editable)
        }
    private var clearIconEnabled = false

    private var switchListener: SwitchChangedListener? = null
    var title: String = ""
        set(value) {
            field = value
            // Reads typed text back into currentString before updateViews rewrites the field, so a
            // title change keeps what the user typed. binding must already be inflated when this
            // first runs in init.
            currentString = stringValue
            updateViews()
        }
    private var currentString: String? = null
    var stringValue: String?
        get() {
            // Only an editable row in MODE_EDITABLE pulls live text from inputField; in every
            // other case the stored value is returned.
            if (selectionMode == MODE_EDITABLE && editable) {
                currentString = binding.inputField.text.toString()
            }
            return currentString
        }
        set(value) {
            currentString = value
            updateViews()
        }
    private var currentBoolean: Boolean? = null
    var booleanValue: Boolean?
        get() = currentBoolean
        set(value) {
            currentBoolean = value
            // Same reason as in the title setter: typed text is saved before updateViews resets
            // the field.
            currentString = stringValue
            updateViews()
        }

    init {
        binding = SettingsFormBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            Styleable.selectionView, 0,
            0
        )
        // binding is inflated above because this setter already calls updateViews.
        title = styledAttributes.getString(4) ?: ""
        currentString = styledAttributes.getString(3)
        currentBoolean = styledAttributes.getBoolean(0, false)
        editable = styledAttributes.getBoolean(1, false)
        // editable was read just before, so this setter's applyEditionMode sees the real edit
        // state.
        selectionMode = styledAttributes.getInt(2, MODE_TEXT)
        clearIconEnabled = styledAttributes.getBoolean(5, false)

        initViews()
        styledAttributes.recycle()
    }

    /**
     * Pushes title, string and boolean into every child view whatever the mode. errorText falls
     * back from currentString to the formatted boolean and then to an empty string: with a null
     * string and true it shows BooleanFormatter.format(true, context).
     */
    private fun updateViews() {
        binding.labelText.text = title
        binding.validationText.text = currentString
        binding.helperText.text = title
        binding.errorText.text = currentString ?: currentBoolean?.let {
            BooleanFormatter.format(it, context)
        } ?: ""
        binding.passwordLayout.hint = title

        binding.passwordLayout.endIconMode = if(clearIconEnabled){
            -1 // custom icon
        } else{
            0 // no icon
        }

        binding.inputField.setText(currentString)
        binding.valueText.text = title
        binding.toggleSwitch.isChecked = currentBoolean ?: false
        // The listener writes each toggle back to currentBoolean so booleanValue follows the
        // switch, then notifies switchListener if one is set.
        binding.toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            currentBoolean = isChecked
            switchListener?.onSwitchChanged(isChecked)
        }
    }

    /**
     * Outside edition only secondPanel shows. In edition secondPanel hides, and exactly one of
     * formContainer, passwordLayout and firstPanel shows, for MODE_TEXT, MODE_EDITABLE and
     * MODE_SWITCH in that order. Any other mode value leaves those three as they were.
     */
    private fun applyEditionMode(edition: Boolean) {
        if (edition) {
            binding.secondPanel.visibility = View.GONE
            when (selectionMode) {
                MODE_TEXT -> {
                    binding.formContainer.visibility = View.VISIBLE
                    binding.passwordLayout.visibility = View.GONE
                    binding.firstPanel.visibility = View.GONE
                }

                MODE_EDITABLE -> {
                    binding.formContainer.visibility = View.GONE
                    binding.passwordLayout.visibility = View.VISIBLE
                    binding.firstPanel.visibility = View.GONE
                }

                MODE_SWITCH -> {
                    binding.formContainer.visibility = View.GONE
                    binding.passwordLayout.visibility = View.GONE
                    binding.firstPanel.visibility = View.VISIBLE
                }
            }
        } else {
            binding.secondPanel.visibility = View.VISIBLE
            binding.formContainer.visibility = View.GONE
            binding.passwordLayout.visibility = View.GONE
            binding.firstPanel.visibility = View.GONE
        }
    }

    private fun initViews() {
        updateViews()
        applyEditionMode(editable)
    }

    /**
     * Routing depends on the mode at the time of the call, so set selectionMode first; in
     * MODE_SWITCH or any other mode nothing is added.
     */
    fun addRule(rule: ValidationRule) {
        when (selectionMode) {
            MODE_TEXT -> {
                binding.validationText.addRule(rule)
            }

            MODE_EDITABLE -> {
                binding.inputField.addRule(rule)
            }
        }
    }

    /**
     * Clears both views whatever the mode, so rules added under an earlier mode are removed too.
     */
    fun clearRules() {
        binding.validationText.clearRules()
        binding.inputField.clearRules()
    }

    fun setEdition(isEdition: Boolean) {
        this.editable = isEdition
        applyEditionMode(isEdition)
    }

    fun getEditableView() = binding.inputField

    // The forms also use these as properties.
    val errorView: TextInputLayout @JvmName("errorLayout") get() = getErrorView()
    val editableView @JvmName("editableField") get() = getEditableView()
    var edition: Boolean
        @JvmName("isEdition") get() = editable
        @JvmName("edition") set(value) = setEdition(value)
    var inputType: Int
        @JvmName("inputTypeValue") get() = binding.inputField.inputType
        @JvmName("inputTypeValue") set(value) = setInputType(value)
    var error: CharSequence?
        @JvmName("errorText") get() = binding.emailLayout.error
        @JvmName("errorText") set(value) = setError(value?.toString())

    /**
     * MODE_TEXT and MODE_SWITCH use emailLayout; MODE_EDITABLE and any other value use
     * passwordLayout.
     */
    fun getErrorView(): TextInputLayout {
        return when (selectionMode) {
            MODE_TEXT, MODE_SWITCH -> binding.emailLayout
            else -> binding.passwordLayout
        }
    }

    /**
     * Has effect only in MODE_EDITABLE, where it replaces all of inputField's filters with one
     * LengthFilter. The counter is turned on only when showCounter is true; false or null leaves
     * it as it was.
     */
    fun setMaxLength(maxLength: Int, showCounter: Boolean? = false) {
        if (selectionMode == MODE_EDITABLE) {
            binding.inputField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            if (showCounter == true) {
                binding.passwordLayout.isCounterEnabled = true
                binding.passwordLayout.counterMaxLength = maxLength
            }
        }
    }

    override fun isEnabled(): Boolean {
        return super.isEnabled()
    }

    /**
     * Text and switch modes check validationText, and anything else checks inputField, in line
     * with getErrorView.
     */
    fun validate(): Boolean {
        return when (selectionMode) {
            MODE_TEXT, MODE_SWITCH -> {
                binding.validationText.validate()
            }

            else -> {
                binding.inputField.validate()
            }
        }
    }

    /**
     * Child views are updated first, then the row itself.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.labelText.isEnabled = enabled
        binding.valueText.isEnabled = enabled
        binding.firstPanel.isEnabled = enabled
        binding.toggleSwitch.isEnabled = enabled
        binding.errorText.isEnabled = enabled
        super.setEnabled(enabled)
    }

    /**
     * Writes to emailLayout in every mode; the error property reads back from the same layout.
     */
    fun setError(error: String?) {
        binding.emailLayout.error = error
    }

    fun setImeOptions(option: Int) {
        binding.inputField.imeOptions = option
    }

    fun setInputType(type: Int) {
        binding.inputField.inputType = type
    }

    fun setOnSwitchChangedListener(listener: SwitchChangedListener) {
        this.switchListener = listener
    }

    /**
     * Each call adds another watcher, and earlier ones stay attached.
     */
    fun setTextWatcher(watcherFun: (String) -> Unit) {
        binding.inputField.addTextChangedListener(FunctionTextWatcher(watcherFun))
    }

    fun interface SwitchChangedListener {
        fun onSwitchChanged(value: Boolean)
    }

    companion object {
        /**
         * These are the values init reads from attribute index 2, which defaults to MODE_TEXT.
         */
        const val MODE_TEXT = 0
        const val MODE_EDITABLE = 1
        const val MODE_SWITCH = 2
        const val DEFAULT_MAX_LENGTH = 8
    }
}

/** The getter and setter names some screens call for [SelectionView.stringValue] and [SelectionView.booleanValue]. */
fun SelectionView.getStringValue(): String? = stringValue

/**
 * Goes through the property setter, so the child views refresh.
 */
fun SelectionView.setStringValue(value: String?) {
    stringValue = value
}

fun SelectionView.getBooleanValue(): Boolean? = booleanValue

fun SelectionView.setBooleanValue(value: Boolean?) {
    booleanValue = value
}
