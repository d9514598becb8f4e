/*
 * Collects the email address for sign-in. Ticking the consent box turns the submit button on, and
 * unticking turns it off. Submit, or the keyboard's send action, validates the address through the
 * presenter. A valid address goes to presenter.requestPin, and openPinRegistration starts the PIN
 * screen with the typed address. An invalid address shows an error on the input layout, and stream
 * failures go to showError.
 */
package com.supersonic.evvaria.activities.registration

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import com.supersonic.evvaria.R
import com.supersonic.evvaria.exceptions.ValidationException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.databinding.ConstraintFormBinding
import javax.inject.Inject
import navigation.LinkIntents
import navigation.PinRegistrationIntents
import p8.d_2
import p8.e_2
import presenter.LoginEmailPresenter
import presenter.LoginEmailView
import app.util.ContainerLayoutHelper

class LoginEmailActivity : LoginEmailInjector(), LoginEmailView {
    /**
     * Nullable, so each presenter call goes through ?. and is skipped if injection left it null.
     */
    @Inject
    @JvmField
    var presenter: LoginEmailPresenter? = null
    private lateinit var binding : ConstraintFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConstraintFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(true, binding.sectionBinding.toolbar)
        // The view is attached only after binding is set, because showError and
        // openPinRegistration both read binding.
        presenter?.attachView(this)
        val text = d_2().append(getText(R.string.signin_agree)).append(" ")
            .e(getText(R.string.privacy_policy),
                e_2.a(this::onLinkClick)
            )
        // LinkMovementMethod lets the clickable span in the message react to taps. Without it the
        // privacy policy text would render but not respond.
        binding.messageText.movementMethod = LinkMovementMethod()
        binding.messageText.text = text
        binding.submitButton.setOnClickListener(this::onContinueClick)
        binding.footerText.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight keeps a tapped link in the footer from leaving a colored
        // background behind.
        binding.footerText.highlightColor = Color.TRANSPARENT
        binding.checkBox.setOnCheckedChangeListener(this::onConsentChanged)
        binding.textInput.setOnEditorActionListener(this::onEditorAction)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun showError(error: Throwable) {
        ContainerLayoutHelper.showErrorWithLayout(error, binding.root, null, this)
    }

    override fun openPinRegistration() {
        // The address is read from the field when this call arrives, not when submit was pressed.
        startActivity(PinRegistrationIntents.createPinRegistrationIntent(this, binding.textInput.text.toString()))
    }

    // Validates the address off the main thread, then asks for a PIN or shows the validation error
    private fun onContinueClick(view: View?) {
        presenter?.validateEmail(binding.textInput.text.toString())
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // it is the Boolean emitted by validateEmail.
                if (it) {
                    // The field is read again here rather than captured earlier, so this is the
                    // text at the moment the result arrives.
                    presenter?.requestPin(binding.textInput.text.toString())
                } else {
                    val ex = ValidationException(getString(R.string.field_validation_email))
                    ContainerLayoutHelper.showErrorWithLayout(ex, binding.root, binding.textInputLayout, this)
                }
            }, { showError(it) })
    }

    private fun onConsentChanged(button: CompoundButton, value: Boolean) {
        // The button's enabled state simply mirrors the checkbox.
        binding.submitButton.isEnabled = value
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // The send action reuses the submit button's listener, so both paths validate the same
            // way.
            binding.submitButton.callOnClick()
        }
        // Returning false leaves the keyboard free to run its own default handling of the action
        // as well.
        return false
    }

    private fun onLinkClick(view: View) {
        startActivity(LinkIntents.createLinkIntent(this))
    }
}
