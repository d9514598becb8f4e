/*
 * Lets the user pick an apiary from a list fragment shown under a toolbar titled with the
 * select-apiary string. An optional DashboardAction is read from the intent into a field. The list
 * fragment is kept in a field so that onNewIntent can detach and reattach it, which rebuilds its
 * view.
 */
package com.supersonic.evvaria.activities

import android.content.Intent
import android.os.Bundle
import com.supersonic.evvaria.R
import app.databinding.FrameIncludeBinding
import app.enums.DashboardAction
import app.fragments.ApiaryListFragment

class ApiarySelectListActivity : ApiarySelectListBaseActivity() {

    private lateinit var binding: FrameIncludeBinding

    /**
     * Stays null when the extra is absent or null. A non-null value of another type makes the cast
     * throw.
     */
    private var dashboardAction: DashboardAction? = null

    /**
     * Set in onCreate on both branches. Reading it earlier throws because it is lateinit.
     */
    lateinit var apiaryListFragment: ApiaryListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FrameIncludeBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(binding.included.toolbar)
        if (supportActionBar != null) {
            // The two null checks only guard the calls. Without a support action bar the up button
            // is simply not shown.
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setHomeButtonEnabled(true)
        }
        binding.included.toolbar.title = getString(R.string.select_apiary)

        if (intent.hasExtra("dashboard_action")) {
            if (intent.getSerializableExtra("dashboard_action") != null)
                dashboardAction = intent.getSerializableExtra("dashboard_action") as DashboardAction
        }

        // The fragment is created on first launch; after recreation the restored instance in
        // the frame is reused.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.apiary_list_frame) as? ApiaryListFragment
        if (restoredFragment != null) {
            apiaryListFragment = restoredFragment
        } else {
            apiaryListFragment = ApiaryListFragment.FACTORY.newInstance(true)
            supportFragmentManager.beginTransaction().add(R.id.apiary_list_frame, apiaryListFragment).commit()
        }

        setupActionBar()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Detaching and reattaching in one transaction destroys and recreates the fragment's view
        // without removing the fragment. It relies on onCreate having already set
        // apiaryListFragment.
        supportFragmentManager.beginTransaction().detach(apiaryListFragment).attach(apiaryListFragment).commit()
    }
}
