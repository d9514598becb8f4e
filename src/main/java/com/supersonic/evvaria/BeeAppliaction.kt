/*
 * Sets up process-wide services when the application starts: turns on analytics collection, gives
 * WorkManager a worker factory built from the injected API, database, session and preferences,
 * initialises the time-zone library and resets the last-update marker. The injected lateinit
 * fields must already be filled when onCreate reads them, otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.supersonic.evvaria

import android.content.SharedPreferences
import androidx.work.Configuration
import com.jakewharton.threetenabp.AndroidThreeTen
import app.di.BaseApplication
import app.network.api.EvvaRiaApi
import app.util.UserSession
import androidx.work.WorkManager
import app.worker.BackgroundWorker
import com.google.firebase.analytics.FirebaseAnalytics
import com.supersonic.evvaria.database.BeeDatabase
import java.util.Date
import javax.inject.Inject

open class BeeAppliaction: BaseApplication() {

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    @Inject
    lateinit var repository: EvvaRiaApi

    @Inject
    lateinit var database: BeeDatabase

    @Inject
    lateinit var userManager: UserSession

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    lateinit var lastUpdate: Date

    override fun onCreate() {
        super.onCreate()

        firebaseAnalytics.setAnalyticsCollectionEnabled(true)

        // Background work is created through a factory that receives the app's dependencies
        val config = Configuration.Builder()
                .setWorkerFactory(BackgroundWorker(repository, database, userManager, sharedPrefs))
                .build()
        WorkManager.initialize(applicationContext, config)

        AndroidThreeTen.init(this)
        // Date(0) is the epoch, so until something replaces it, any real timestamp compares as
        // newer than lastUpdate.
        lastUpdate = Date(0)
    }
}
