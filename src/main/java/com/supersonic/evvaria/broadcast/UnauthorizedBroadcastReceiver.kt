/*
 * Handles an unauthorized broadcast by showing a long toast. Given a non-null context, it then
 * cancels all WorkManager work, logs out the session, wipes the database tables and apiary cache,
 * and opens login in a new task.
 */
package com.supersonic.evvaria.broadcast

import app.util.ApiaryCache
import app.util.UserSession
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.supersonic.evvaria.R
import com.supersonic.evvaria.database.BeeDatabase
import javax.inject.Inject
import androidx.work.WorkManager
import login.createLoginIntent
import receiver.BaseReceiver

class UnauthorizedBroadcastReceiver : BaseReceiver() {
    @JvmField
    @Inject
    var scheduler: UserSession? = null

    @JvmField
    @Inject
    var database: BeeDatabase? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        Toast.makeText(context,context?.getText(R.string.unauthorized),Toast.LENGTH_LONG).show()
        context?.let {
            // Drop every piece of local session state before restarting in a fresh task
            WorkManager.getInstance(it).cancelAllWork()
            scheduler!!.logout()
            database?.clearAllTables()
            ApiaryCache.clear()
            val logout = createLoginIntent(it)
            // NEW_TASK lets a receiver's context start an activity, and CLEAR_TASK drops the old
            // back stack, so Back cannot return to screens from the ended session.
            logout.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            it.startActivity(logout)
        }
    }


}
