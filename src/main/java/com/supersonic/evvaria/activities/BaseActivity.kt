/*
 * Shared screen base: dependencies arrive through field injection and the loading hooks do nothing
 * by default. Errors show as a long toast, and refreshSession reloads the global user from the
 * database.
 */
package com.supersonic.evvaria.activities

import android.widget.Toast
import app.dao.UserDao
import app.presenter.BaseViewContract
import app.util.UserSession
import com.supersonic.evvaria.R
import javax.inject.Inject

/**
 * Base of the app's screens: injected through the activity component, with the loading and error
 * display every view contract asks for. Screens override what they show.
 */
abstract class BaseActivity : InjectedMainAppCompatActivity(), BaseViewContract {

    @Inject
    @JvmField
    var userDao: UserDao? = null

    override fun showLoading() = Unit

    override fun hideLoading() = Unit

    override fun showError(th: Throwable) {
        // A Throwable without a message falls back to the generic default_error text.
        Toast.makeText(this, th.message ?: getString(R.string.default_error), Toast.LENGTH_LONG).show()
    }

    /**
     * Reads the signed-in user again, so a change made on another screen (a purchase, a sign-out)
     * shows here.
     */
    protected fun refreshSession() {
        // If userDao was never injected, this sets the user to null, so the app then counts as
        // signed out.
        UserSession.user = userDao?.getUser()
    }

    /** Shows the up arrow on the screen's action bar; up closes the screen. */
    protected fun setupActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** Called by a screen once its content is set; the screens here keep the default window settings. */
    protected open fun applyScreenSettings() = Unit
}
