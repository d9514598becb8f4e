/*
 * Points the app at the in-process StandInServer through a system property before the app's own
 * start-up. afterTest resets the process-wide state so each test's Application starts fresh.
 * signIn and runWorkNow are helpers that tests call once the app is up. waitUntil is the shared
 * polling loop for conditions reached through the main looper.
 */
package com.supersonic.evvaria

import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.evvaria.dto.EmailRegisterRequest
import app.evvaria.dto.RegisterPin
import app.util.UserSession
import app.worker.BackgroundWorker
import com.supersonic.evvaria.mvp.model.User
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import server.StandInServer
import java.lang.reflect.Method
import java.time.Duration

/**
 * The app's Application for tests. Robolectric makes a new Application for every test in one JVM,
 * where the real app starts once per process: after each test it forgets the WorkManager and the
 * signed-in user that the process-wide statics kept. The app talks to the stand-in server, started
 * in-process on a free port.
 */
class TestBeeAppliaction : BeeAppliaction(), TestLifecycleApplication {
    override fun onCreate() {
        // Set before super.onCreate so that whatever the start-up builds from this property sees
        // the in-process server's address.
        System.setProperty("evvaria.baseUrl", standIn.baseUrl)
        super.onCreate()
    }

    /**
     * Both hooks that run before a test do nothing; all the resetting happens in afterTest.
     */
    override fun beforeTest(method: Method) = Unit

    override fun prepareTest(test: Any) = Unit

    /**
     * Robolectric forgets the windows a test opened without detaching them, and empties the main looper and the
     * Choreographer before the next test. Compose runs every screen on one UI dispatcher for the whole JVM, which posts
     * one callback to each and no other until that one has run: a callback dropped there stops every later Compose
     * screen from recomposing, and a screen left running (a spinner) keeps asking for frames. So every window is closed,
     * which ends its compositions, and the looper is drained, which runs the dispatcher's callback, before the reset.
     */
    override fun afterTest(method: Method) {
        WindowManagerGlobal.getInstance().closeAll(null, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        // Clears both static WorkManager instances by reflection, so the next test gets a new
        // WorkManager instead of one bound to the previous Application and its executors.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // Forgets the signed-in user held in UserSession's static.
        UserSession.user = null
    }

    /** Registers [email] on the stand-in, signs in with the PIN it issued and keeps that user as the app's; the session token. */
    fun signIn(email: String): String {
        // Registration must finish before pinFor can return the PIN the server issued for this
        // email; the !! fails the test if there is none.
        repository.registerWithEmail(EmailRegisterRequest(email)).blockingAwait()
        val answer = repository.authenticateWithPin(RegisterPin(standIn.pinFor(email)!!, email)).blockingGet()
        // Stores the user with the answer's prefix and session, so the app's later calls run as
        // this user.
        UserSession.from(database.userDao()).saveLastSync(User(email, answer.prefix, null, answer.session))
        return answer.session
    }

    /** WorkManager runs the app's own workers as soon as they are queued, on the calling thread. */
    fun runWorkNow() = WorkManagerTestInitHelper.initializeTestWorkManager(this, Configuration.Builder()
        .setWorkerFactory(BackgroundWorker(repository, database, userManager, sharedPrefs))
        .setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build())

    companion object {
        // Started lazily once and shared by every test in the JVM, since the companion outlives
        // each Application.
        val standIn: StandInServer by lazy { StandInServer().start() }
    }
}

/** Runs the main looper until [done], for at most 30 s. */
fun waitUntil(done: () -> Boolean) {
    // idleFor advances the main looper's clock by 20 ms each round, so delayed posts run too;
    // check throws "timed out" after 30 s of wall time.
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}
