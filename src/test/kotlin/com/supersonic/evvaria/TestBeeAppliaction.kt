package com.supersonic.evvaria

import androidx.work.impl.WorkManagerImpl
import app.util.UserSession
import org.robolectric.TestLifecycleApplication
import server.StandInServer
import java.lang.reflect.Method

/**
 * The app's Application for tests. Robolectric makes a new Application for every test in one JVM,
 * where the real app starts once per process: after each test it forgets the WorkManager and the
 * signed-in user that the process-wide statics kept. The app talks to the stand-in server, started
 * in-process on a free port.
 */
class TestBeeAppliaction : BeeAppliaction(), TestLifecycleApplication {
    override fun onCreate() {
        System.setProperty("evvaria.baseUrl", standIn.baseUrl)
        super.onCreate()
    }

    override fun beforeTest(method: Method) = Unit

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        UserSession.user = null
    }

    companion object {
        val standIn: StandInServer by lazy { StandInServer().start() }
    }
}
