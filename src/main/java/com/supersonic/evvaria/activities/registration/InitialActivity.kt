/*
 * Start screen that offers login, registration or a demo. Login and registration clear the local
 * database through DemoDataPresenter and open their screens, but in debug builds they show a
 * default error snackbar instead. Skip asks the presenter to fill in demo data asynchronously.
 * Through ReminderContract the activity shows a loader and, on onReminderSet, hides it and opens
 * the reminder screen.
 */
package com.supersonic.evvaria.activities.registration

import android.os.Bundle
import android.view.View
import app.databinding.ButtonBarBinding
import com.supersonic.evvaria.BuildConfig
import app.presenter.DemoDataPresenter
import app.presenter.ReminderContract
import app.util.ContainerLayoutHelper
import lordavik.ui.ActivityUtils
import com.google.firebase.analytics.FirebaseAnalytics
import navigation.LoginNavigator
import navigation.ReminderNavigator
import navigation.SignInNavigator
import javax.inject.Inject

class InitialActivity : InitialInjector(), ReminderContract {

    /**
     * Obtained in onCreate; nothing in this class logs events with it.
     */
    private lateinit var analytics: FirebaseAnalytics

    @Inject
    @JvmField
    var presenter: DemoDataPresenter? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = FirebaseAnalytics.getInstance(this)
        val binding = ButtonBarBinding.inflate(layoutInflater)
        setContentView(binding.content)
        presenter?.attachView(this)

        // The binding is passed to the handlers so they can anchor snackbars on its content view.
        binding.thirdButton.setOnClickListener { onLoginClicked(binding, it) }
        binding.secondButton.setOnClickListener { onRegisterClicked(binding, it) }

        binding.firstButton.setOnClickListener { onSkipClicked(it) }
    }

    override fun showLoading() {
        ActivityUtils.showLoaderForAppCompat(this)
    }

    override fun hideLoading() {
        ActivityUtils.hideLoader()
    }

    override fun showError(th: Throwable) {
        // Errors are shown against the window's root content view.
        ContainerLayoutHelper.showError(th, findViewById(android.R.id.content), this)
    }

    override fun onReminderSet() {
        // The loader is dismissed before the reminder screen starts.
        hideLoading()
        val intent = ReminderNavigator.createIntent(this)
        startActivity(intent)
    }

    private fun onLoginClicked(binding: ButtonBarBinding, @Suppress("UNUSED_PARAMETER") view: View) {
        if (!BuildConfig.DEBUG) {
            // Local data is cleared before the login screen starts.
            presenter?.clearDatabase()
            val intent = LoginNavigator.createIntent(this)
            startActivity(intent)
        } else {
            ContainerLayoutHelper.SnackbarHelper.showDefaultError(binding.content, this)
        }
    }


    private fun onRegisterClicked(binding: ButtonBarBinding, @Suppress("UNUSED_PARAMETER") view: View) {
        if (!BuildConfig.DEBUG) {
            presenter?.clearDatabase()
            val intent = SignInNavigator.createIntent(this)
            startActivity(intent)
        } else {
            ContainerLayoutHelper.SnackbarHelper.showDefaultError(binding.content, this)
        }
    }

    private fun onSkipClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Only starts the asynchronous demo data load; this handler does not navigate by itself.
        presenter?.populateDemoDataAsync()
    }
}
