/*
 * Shows a splash screen with a text label, then after a one-second delay opens the first real
 * screen and closes itself. The target intent is chosen in onPostCreate from the stored user and
 * the saved temporary users. That happens before the delayed runnable is posted, so navigateToNext
 * finds the intent already set.
 */
package com.supersonic.evvaria.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import app.dao.TempUserDao
import app.dao.UserDao
import app.databinding.RelativeTextBinding
import com.supersonic.evvaria.mvp.model.TempUser
import com.supersonic.evvaria.mvp.model.User
import login.createLoginIntent
import login.createPinIntent
import app.intents.DashboardIntents
import app.util.UserSession
import javax.inject.Inject

class SplashActivity : InjectedAppCompatActivity() {
    @Inject
    @JvmField
    var userRepository: UserDao? = null

    @Inject
    @JvmField
    var userSession: UserSession? = null

    @Inject
    @JvmField
    var inspectionRepository: TempUserDao? = null

    private val handler = Handler()

    private val navigateRunnable = Runnable { navigateToNext() }

    private var nextIntent: Intent? = null

    private fun scheduleNavigation(milliseconds: Int) {
        // Removing pending callbacks first keeps at most one navigation scheduled. A repeated call
        // restarts the delay instead of opening the next screen twice.
        handler.removeCallbacks(navigateRunnable)
        handler.postDelayed(navigateRunnable, milliseconds.toLong())
    }

    // Picks the first screen from the stored user and the saved temporary users
    private fun resolveNextIntent() {
        val inspections: List<TempUser> = inspectionRepository!!.getAll()
        val user: User? = userRepository?.getUser()
        // Example: with no temporary users and no user, the login screen opens. A stored user
        // leads to the dashboard even when temporary users exist. With no user and two temporary
        // users, the PIN screen opens for the first one's email.
        nextIntent = when {
            inspections.isEmpty() && user == null -> {
                createLoginIntent(this)
            }
            user != null -> {
                userSession!!.saveLastSync(user)
                DashboardIntents.createDashboardIntent(this, 0)
            }
            else -> {
                createPinIntent(this, inspections[0].email)
            }
        }
    }

    private fun navigateToNext() {
        startActivity(nextIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RelativeTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val textView = binding.textView
        textView.text = "2.6.2"
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        resolveNextIntent()
        scheduleNavigation(1000)
    }
}
