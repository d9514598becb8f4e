/*
 * A Robolectric test registers an account with the test server through the repository, signs it in
 * by PIN, and has the server send it one message. It then checks that MessagesActivity lists the
 * message, that opening it in MessageActivity marks it read on the server, and that deleting it
 * removes it there. row searches only the list's current child views, so callers poll with
 * waitUntil until the row has been laid out. onServer fetches the message again by its id on each
 * call.
 */
package com.supersonic.evvaria.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.evvaria.dto.EmailRegisterRequest
import app.evvaria.dto.RegisterPin
import app.intents.MessagesIntents
import app.util.UserSession
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.waitUntil
import com.supersonic.evvaria.mvp.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The user's messages from the stand-in: the list, one message read, and deleted. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    /**
     * The test application's server object, which hands out PINs and sends messages.
     */
    private val server = TestBeeAppliaction.standIn
    private val api get() = app.repository

    /** The list row showing [title], once the list has laid it out. */
    private fun row(list: RecyclerView, title: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.textViewTitle)?.text == title }

    @Test
    fun aMessageTheServerSentIsListedOpenedMarkedReadAndDeleted() {
        val email = "inbox@example.com"
        api.registerWithEmail(EmailRegisterRequest(email)).blockingAwait()
        // pinFor gives the PIN issued at registration; the answer's prefix and session become the
        // stored user.
        val answer = api.authenticateWithPin(RegisterPin(server.pinFor(email)!!, email)).blockingGet()
        UserSession.from(app.database.userDao()).saveLastSync(User(email, answer.prefix, null, answer.session))
        val id = server.sendMessage(email, "Swarm season", "Check the queen cells")
        // Returns null once the message no longer exists on the server.
        fun onServer() = api.fetchUserMessages(answer.session).blockingFirst().firstOrNull { it.local_id == id }

        val messages = Robolectric.buildActivity(MessagesActivity::class.java,
            MessagesIntents.createMessagesIntent(app)).setup().get()
        val list = messages.findViewById<RecyclerView>(R.id.recyclerViewComponent)
        waitUntil { row(list, "Swarm season") != null }
        // Before the message is opened, the server still holds it as unread.
        assertFalse(onServer()!!.read)
        row(list, "Swarm season")!!.performClick()

        val message = Robolectric.buildActivity(MessageActivity::class.java,
            shadowOf(messages).nextStartedActivity).setup().get()
        assertEquals("Check the queen cells",
            message.findViewById<TextView>(R.id.compoundLabelFourthComponent).text.toString())
        // The read flag is set in the background, so the test polls for it.
        waitUntil { onServer()!!.read }

        shadowOf(message).clickMenuItem(R.id.menu_delete)
        waitUntil { message.isFinishing }
        assertEquals(null, onServer())
        // The deletion removes only this message, so the fetch still returns the user's other
        // messages.
        assertFalse(api.fetchUserMessages(answer.session).blockingFirst().isEmpty())
    }
}
