/*
 * Starts the application under Robolectric and checks that its injected database is available,
 * analytics collection is enabled and a WorkManager can be obtained for it.
 */
package com.supersonic.evvaria

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun theApplicationIsInjectedAndStartsWorkManager() {
        val app = ApplicationProvider.getApplicationContext<BeeAppliaction>()
        assertNotNull(app.database.apiaryDao())
        assertTrue(app.firebaseAnalytics.collectionEnabled)
        assertNotNull(WorkManager.getInstance(app))
    }
}
