package com.supersonic.evvaria

import androidx.work.impl.WorkManagerImpl
import app.util.UserSession
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app's Application for tests. Robolectric makes a new Application for every test in one JVM,
 * where the real app starts once per process: after each test it forgets the WorkManager and the
 * signed-in user that the process-wide statics kept.
 */
class TestBeeAppliaction : BeeAppliaction(), TestLifecycleApplication {
    override fun beforeTest(method: Method) = Unit

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        UserSession.user = null
    }
}
