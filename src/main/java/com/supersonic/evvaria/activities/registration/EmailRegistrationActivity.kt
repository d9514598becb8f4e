/*
 * Registration screen that takes an email address. The presenter is attached in onCreate.
 * Submitting by button or by the keyboard send action checks the address with presenter.checkEmail
 * on the io scheduler. Back on the main thread it then either calls presenter.register or shows an
 * invalid-email error on the input layout. The presenter reports back through
 * openEmailVerification and showError, and a link in the status text opens sign-in.
 */
package com.supersonic.evvaria.activities.registration

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.supersonic.evvaria.R
import app.databinding.AutoCompleteFormBinding
import presenter.EmailRegistrationPresenter
import presenter.EmailRegistrationView
import app.util.ContainerLayoutHelper
import com.supersonic.evvaria.exceptions.ValidationException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import navigation.EmailVerificationNavigator
import navigation.LoginNavigator

class EmailRegistrationActivity : EmailRegistrationInjector(), EmailRegistrationView {
    @Inject
    @JvmField
    var presenter: EmailRegistrationPresenter? = null

    private lateinit var binding: AutoCompleteFormBinding

    /**
     * View callback that opens the email verification screen for the given address.
     */
    override fun openEmailVerification(email: String) {
        val intent = EmailVerificationNavigator.createIntent(this, email)
        startActivity(intent)
    }

    /**
     * Errors appear as a snackbar on the content layout, with no input field attached.
     */
    override fun showError(error: Throwable) {
        ContainerLayoutHelper.SnackbarHelper.showErrorWithLayout(error, binding.content, null, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AutoCompleteFormBinding.inflate(layoutInflater)
        setContentView(binding.content)

        setupToolbar(true, binding.included.toolbar)

        // When injection leaves the presenter null, every presenter call below is skipped by the
        // safe calls.
        presenter?.attachView(this)

        // Prompt text followed by a clickable sign-in link
        val text = p8.d_2()
            .append(getText(R.string.already_have_an_account)).append(" ")
            .e(getText(R.string.sign_in), p8.e_2.a(::openSignInLink))

        // The clickable span in the text only reacts to taps with LinkMovementMethod set.
        binding.status.movementMethod = LinkMovementMethod()
        binding.status.text = text

        binding.submit.setOnClickListener { submitEmail(it) }

        binding.input.setOnEditorActionListener(::onEditorAction)
    }

    companion object {
        private const val TAG = "EmailRegistrationAct"
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun submitEmail(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter?.checkEmail(binding.input.text.toString())
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ isValid: Boolean ->
                if (isValid) {
                    // The input is read again here rather than reused from the check, so the text
                    // present when the result arrives is what gets registered.
                    presenter?.register(binding.input.text.toString())
                } else {
                    // A rejected address becomes a ValidationException shown against inputLayout,
                    // so the error attaches to the field.
                    val exception = ValidationException(getString(R.string.error_invalid_email))
                    ContainerLayoutHelper.SnackbarHelper.showErrorWithLayout(exception, binding.content, binding.inputLayout, this)
                }
            }, { error: Throwable -> showError(error) })
    }

    private fun openSignInLink(@Suppress("UNUSED_PARAMETER") view: View) {
        val intent = LoginNavigator.createIntent(this)
        startActivity(intent)
    }

    private fun onEditorAction(@Suppress("UNUSED_PARAMETER") view: TextView, actionId: Int, @Suppress("UNUSED_PARAMETER") evt: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // The send key goes through the button's click path, so both entry points share
            // submitEmail.
            binding.submit.callOnClick()
        }
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs.
        return false
    }
}
