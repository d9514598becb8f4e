/*
 * Hosts the account settings screen: a preference fragment showing the account email and
 * subscription state, and a toolbar action that deletes the account. The delete action opens a
 * confirmation dialog that has this activity as its listener, so confirming calls onConfirm.
 * onConfirm sends deleteUser with the session token on the io scheduler and handles the result on
 * the main thread. Success cancels all background work, logs out, clears the local database and
 * starts the launch intent. Failure logs and shows a snackbar.
 */
package com.supersonic.evvaria.activities

import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import io.reactivex.schedulers.Schedulers as IoScheduler
import app.databinding.FrameProgressBinding
import app.dialog.ConfirmDialog
import app.dialog.ConfirmListener2
import app.intents.PurchasesIntents
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import navigation.IntentFactory
import app.network.api.EvvaRiaApi
import app.util.ContainerLayoutHelper.SnackbarHelper
import app.util.CsvSupport
import app.util.DateUtils
import app.util.UserSession
import androidx.work.WorkManager
import com.supersonic.evvaria.R
import com.supersonic.evvaria.database.BeeDatabase
import java.util.Date
import javax.inject.Inject

class AccountActivity : InjectedAccountAppCompatActivity(), ConfirmListener2 {

    /**
     * These fields are nullable for field injection but are dereferenced with !!, so they must be
     * injected before onConfirm or onResume runs.
     */
    @Inject
    @JvmField
    var repository: EvvaRiaApi? = null

    @Inject
    @JvmField
    var userManager: UserSession? = null

    @Inject
    @JvmField
    var database: BeeDatabase? = null

    private lateinit var binding: FrameProgressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FrameProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // replace needs container_fragment to exist in the inflated layout when the transaction
        // commits.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container_fragment, AccountSettingsFragment())
                .commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarInclude.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * The token is read at confirm time, so the request uses whichever session is current when the
     * user agrees.
     */
    override fun onConfirm() {
        val token = userManager!!.getToken()
        repository!!.deleteUser(token)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe({ deleteAccount() }, {
                    Logger.error("Account removed failed")
                    SnackbarHelper.showSnackbarMessage(binding.frameContainer, getString(R.string.profile_settings_delete_failed))
                })
    }

    /**
     * Pending background work is cancelled first, so queued workers are not started after the
     * session and tables are wiped.
     */
    private fun deleteAccount() {
        Logger.info("Account removed")
        WorkManager.getInstance(this).cancelAllWork()
        userManager!!.logout()
        database?.clearAllTables()

        // Sends the user back to the app's entry point once local data is gone.
        startActivity(IntentFactory.createLaunchIntent(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_onlytrash, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home is handled here and in onSupportNavigateUp; both simply go back.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            R.id.action_delete -> {
                // Passing this as the listener is what routes the dialog's confirm button to
                // onConfirm; the tag names the dialog in the fragment manager.
                ConfirmDialog
                        .newInstance(getString(R.string.profile_settings_delete_account_title),
                                getString(R.string.profile_settings_delete_account_message),
                                getString(R.string.profile_settings_delete_account_delete_message),
                                this)
                        .show(supportFragmentManager, "delete_account_dialog")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    class AccountSettingsFragment : InjectedPreferenceFragment() {

        @Inject
        @JvmField
        var sharedPrefs: SharedPreferences? = null

        @Inject
        @JvmField
        var userManager: UserSession? = null

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.preferences_account, rootKey)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

        }

        /**
         * Recomputed on every resume, so the texts reflect the latest sync after the user returns,
         * for example from the purchases screen; nothing is filled if the preference XML has no
         * subscription_category.
         */
        override fun onResume() {
            if (findPreference<PreferenceCategory>("subscription_category") != null) {
                val email = findPreference<Preference>("subscription_name")
                if (userManager!!.isLoggedIn()) {
                    // getLastSync can return null, leaving the title null.
                    email?.title = userManager!!.getLastSync()?.email
                } else {
                    email?.title = "demo@vendor.example"
                }
                val subscriptionDate = findPreference<Preference>("subscription_date")
                if (CsvSupport.hasActiveSubscription(userManager!!)) {
                    val date: Date = Date()
                    // The title combines the end date formatted as day, full month name and year
                    // with the day count from now to that end date.
                    subscriptionDate?.title = getString(R.string.profile_settings_subscription_status_date, DateUtils.formatWithPattern(userManager!!.getLastSync()?.purchasedTo, "dd MMMM yyyy"), DateUtils.daysBetween(date, userManager!!.getLastSync()?.purchasedTo))
                } else {
                    subscriptionDate?.title = getString(R.string.profile_settings_subscription_inactive)
                    subscriptionDate?.summary = getString(R.string.profile_settings_subscription_change)
                    // Only an inactive subscription makes the row tappable to open purchases;
                    // returning true marks the click as handled.
                    subscriptionDate?.setOnPreferenceClickListener { preference: Preference ->
                        val context = requireContext()
                        startActivity(PurchasesIntents.createPurchasesIntent(context))
                        true
                    }
                }
            }
            super.onResume()
        }

    }

}
