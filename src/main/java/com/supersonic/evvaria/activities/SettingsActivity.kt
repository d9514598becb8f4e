/*
 * Shows the app's preference screen under a toolbar, with the preferences themselves held in a
 * nested fragment that receives its dependencies by injection. Each time that fragment resumes, it
 * fills in the subscription category for premium sessions. It also attaches click listeners to the
 * upload and devices entries. Those entries open their screens only for a logged-in session and
 * otherwise show a default error.
 */
package com.supersonic.evvaria.activities

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.supersonic.evvaria.R
import app.dao.UserDao
import app.databinding.FrameProgressBinding
import app.network.api.EvvaRiaApi
import sync.createDevicesIntent
import sync.createUploadIntent
import app.util.ContainerLayoutHelper
import app.util.CsvSupport
import app.util.DateUtils
import app.util.UserSession
import java.util.Date
import javax.inject.Inject

class SettingsActivity : InjectableAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FrameProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar: Toolbar = binding.toolbarInclude.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportFragmentManager.beginTransaction()
            .replace(R.id.settings, SettingsActivityInjectable())
            .commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    class SettingsActivityInjectable : InjectablePreferenceFragment() {

        @Inject
        lateinit var userRepository: UserDao

        @Inject
        @JvmField
        var userSession: UserSession? = null

        @Inject
        lateinit var sharedPreferences: SharedPreferences

        @Inject
        lateinit var appSettings: EvvaRiaApi

        /**
         * The preference tree comes from R.xml.preferences, and rootKey lets a nested screen start
         * at a sub-tree.
         */
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.preferences, rootKey)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
        }

        /**
         * The setup runs on every resume, so the subscription summaries follow the current session
         * each time the screen comes back.
         */
        override fun onResume() {
            val category: PreferenceCategory? = findPreference("subscription_category")
            if (category != null) {
                // The category is left as the XML defines it unless the session counts as premium.
                // userSession must already be injected here, because the !! throws otherwise.
                if (CsvSupport.isPremium(userSession!!)) {
                    val name = findPreference<Preference>("subscription_name")
                    name?.summary = (userSession!!.getLastSync()?.email)

                    val date = findPreference<Preference>("subscription_date")
                    // The summary combines the purchasedTo date, formatted as day, full month name
                    // and year, with the number of days from now until that date.
                    date?.summary = (getString(
                        R.string.subscription_name_summary,
                        DateUtils.formatWithPattern(userSession!!.getLastSync()?.purchasedTo, "dd MMMM yyyy"),
                        DateUtils.daysBetween(Date(), userSession!!.getLastSync()?.purchasedTo)
                    ))
                    category.isVisible = true
                }
            }
            // The listeners are set again on each resume. The later assignment replaces the
            // earlier one, so only one listener per entry is active.
            findPreference<Preference>("com.supersonic.evvaria.prefs.upload")?.setOnPreferenceClickListener { preference ->
                onUploadClicked(preference)
            }
            findPreference<Preference>("com.supersonic.evvaria.prefs.devices")?.setOnPreferenceClickListener { preference ->
                onDevicesClicked(preference)
            }
            super.onResume()
        }

        /**
         * Returning true marks the click as handled whether or not the upload screen opened.
         */
        private fun onUploadClicked(preference: Preference): Boolean {
            if (userSession!!.isLoggedIn()) {
                requireActivity().startActivity(createUploadIntent(requireContext()))
            }
            else {
                ContainerLayoutHelper.showDefaultError(requireView(), requireContext())
            }
            return true
        }

        private fun onDevicesClicked(preference: Preference): Boolean {
            if (userSession!!.isLoggedIn()) {
                requireActivity().startActivity(createDevicesIntent(requireContext()))
            }
            else {
                ContainerLayoutHelper.showDefaultError(requireView(), requireContext())
            }
            return true
        }
    }
}
