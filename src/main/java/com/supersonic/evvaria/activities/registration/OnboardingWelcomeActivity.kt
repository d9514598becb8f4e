/*
 * First-run welcome screen. On create it clears the first-run flag in the injected
 * SharedPreferences. Its button opens the new-apiary screen for a result. A RESULT_OK reply closes
 * this screen, and any other reply leaves it open.
 */
package com.supersonic.evvaria.activities.registration

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import app.databinding.ButtonTextViewBinding
import app.di.AppActivityComponent
import app.fragments.ApiaryListFragment
import app.intents.NewApiaryIntents
import com.supersonic.evvaria.activities.BaseActivity
import javax.inject.Inject

class OnboardingWelcomeActivity : BaseActivity() {
    @Inject
    @JvmField
    var prefs : SharedPreferences? = null
    private lateinit var binding : ButtonTextViewBinding

    /**
     * Fills prefs from the app's activity component.
     */
    override fun inject() {
        (generatedComponent() as AppActivityComponent).injectOnboardingWelcomeActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonTextViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The welcome screen is shown only on the first run
        prefs?.edit()?.putBoolean("com.supersonic.evvaria.prefs.firstRun", false)?.apply()
        binding.button.setOnClickListener(this::onGetStartedClick)
    }

    private fun onGetStartedClick(view: View) {
        // The request code is taken from ApiaryListFragment.FACTORY, and onActivityResult checks
        // for that same value.
        startActivityForResult(
            NewApiaryIntents.createNewApiaryIntent(this, null),
            ApiaryListFragment.FACTORY.addRequestCode
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or non-OK result keeps the welcome screen up, so the user can tap the button
        // again.
        if (requestCode == ApiaryListFragment.FACTORY.addRequestCode && resultCode == RESULT_OK) {
            finish()
        }
    }
}
