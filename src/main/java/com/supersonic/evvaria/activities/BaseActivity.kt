package com.supersonic.evvaria.activities

import android.widget.Toast
import app.presenter.BaseViewContract
import com.supersonic.evvaria.R

/**
 * Base of the app's screens: injected through the activity component, with the loading and error
 * display every view contract asks for. Screens override what they show.
 */
abstract class BaseActivity : InjectedMainAppCompatActivity(), BaseViewContract {

    override fun showLoading() = Unit

    override fun hideLoading() = Unit

    override fun showError(th: Throwable) {
        Toast.makeText(this, th.message ?: getString(R.string.default_error), Toast.LENGTH_LONG).show()
    }
}
