/*
 * Base for registration screens that implement BaseViewContract. The loading indicator is shown
 * and hidden through ActivityUtils, and DisposableManager.dispose2 runs on every stop before the
 * framework's own onStop. Subclasses call setupToolbar to make their toolbar the action bar, with
 * an up arrow and no title.
 */
package com.supersonic.evvaria.activities.registration

import androidx.appcompat.widget.Toolbar
import app.presenter.BaseViewContract
import lordavik.ui.ActivityUtils
import app.util.DisposableManager

abstract class BaseToolbarActivity : RegistrationBaseActivity(), BaseViewContract {
    override fun showLoading() {
        ActivityUtils.showLoaderForAppCompat(this)
    }

    override fun hideLoading() {
        ActivityUtils.hideLoader()
    }

    override fun onStop() {
        DisposableManager.dispose2()
        super.onStop()
    }

    protected open fun setupToolbar(showBack: Boolean, toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

}
