package login

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.registration.InitialActivity
import navigation.PinRegistrationIntents

/**
 * The start screen for someone not signed in: log in, register or try the demo.
 */
fun createLoginIntent(context: Context): Intent = Intent(context, InitialActivity::class.java)

/**
 * The PIN screen for a registration that waits for its PIN.
 */
fun createPinIntent(context: Context, email: String): Intent =
    PinRegistrationIntents.createPinRegistrationIntent(context, email)
