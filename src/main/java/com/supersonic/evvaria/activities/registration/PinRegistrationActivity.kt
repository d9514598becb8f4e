/*
 * PIN sign-in step for an email address passed in the launching intent. The sign-in button first
 * asks Firebase Messaging for a push token. It then calls presenter.login with the PIN, the email
 * and the token, or with no token if fetching it failed. A 401 from the server is shown on the PIN
 * field, and other errors use the shared error layout. openMainScreen opens the dashboard.
 */
package com.supersonic.evvaria.activities.registration

import android.content.SharedPreferences
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import com.supersonic.evvaria.R
import app.databinding.PinCodeBinding
import app.evvaria.dto.PushToken
import app.intents.DashboardIntents
import javax.inject.Inject
import com.google.android.gms.tasks.Task
import navigation.HelpIntents
import p8.d_2
import p8.e_2
import app.presenter.AuthPresenter
import presenter.AuthView
import retrofit2.HttpException
import timber.log.Timber
import app.util.ContainerLayoutHelper

class PinRegistrationActivity : PinRegistrationInjector(), AuthView {
    @Inject
    @JvmField
    var presenter: AuthPresenter? = null

    @Inject
    lateinit var prefs : SharedPreferences
    private lateinit var binding : PinCodeBinding
    private lateinit var email : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PinCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter?.attachView(this)
        // The launching intent must carry reg_email. Without it, !! throws and the screen fails
        // during onCreate.
        email = intent.getStringExtra("reg_email")!!
        binding.pinCodeView.setObserver(binding.button)
        setupLink()
        binding.button.setOnClickListener(this::onSignInClick)
        // The address is formatted into the subtitle string.
        binding.subtitleText.text = getString(R.string.signin_message, email)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    // Fetches the push token first so that it can be sent along with the login
    private fun onSignInClick(view: View) {
        // When the task fails, both listeners run. onTokenComplete only logs and onTokenFailed
        // performs the login, so a failed fetch leads to one login without a token.
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener(this::onTokenComplete)
            .addOnFailureListener(this::onTokenFailed)
    }

    private fun onTokenComplete(task : Task<String>) {
        if (!task.isSuccessful) {
            Timber.e("Fetching FCM registration token failed")
        } else {
            val token = task.result
            Timber.d("FCM token received")
            // A null result passes null instead of a PushToken wrapping null.
            presenter?.login(binding.pinCodeView.text, email,  token?.let { PushToken(it) })
        }
    }

    private fun onTokenFailed(exception: Exception) {
        Timber.e("Cannot register to FCM")
        // Sign-in goes ahead without a push token.
        presenter?.login(binding.pinCodeView.text, email, null)
    }

    private fun setupLink() {
        val text = d_2().append(getText(R.string.have_problem)).append(" ")
            .e(getText(R.string.get_support),
                e_2.a(this::onHelpClick)
            )
        // Required so the support link span in the title responds to taps.
        binding.titleText.movementMethod = LinkMovementMethod()
        binding.titleText.text = text
    }

    private fun onHelpClick(view: View) {
        startActivity(HelpIntents.createHelpIntent(this))
    }

    override fun showError(error: Throwable) {
        // A 401 means the PIN was rejected, so the error goes on the PIN field
        if (error is HttpException) {
            // Only a 401 is routed to the PIN field. Other HTTP codes and non-HTTP errors fall
            // through to the general error layout.
            if (error.code() == 401) {
                binding.pinCodeView.setError(getString(R.string.field_signin_error))
                return
            }
        }
        ContainerLayoutHelper.showErrorWithLayout(error, binding.root, null, this)
    }

    override fun openMainScreen() {
        // Opens the dashboard with 0, the same call the onboarding demo uses.
        startActivity(DashboardIntents.createDashboardIntent(this, 0))
    }
}
