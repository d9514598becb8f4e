/*
 * Runs speech input for an activity that implements this interface. The activity must be a
 * ComponentActivity, because launchOnce casts to one. requestSpeechPermissions asks for
 * RECORD_AUDIO and, on a grant, calls startSpeechRecognition, which launches the free-form
 * recogniser and passes its top transcript to onSpeechRecognized. Each request registers a fresh
 * launcher under the key "speech" and unregisters it once the result arrives or the launch fails.
 */
package app.speech

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import logging.Logger

/**
 * Speech to text for a screen: asks for the microphone, starts the device's recogniser and hands
 * its best result to onSpeechRecognized.
 */
interface DialogHelper {
    fun onSpeechRecognized(recognisedData: String)

    fun requestSpeechPermissions() {
        launchOnce(ActivityResultContracts.RequestPermission(), Manifest.permission.RECORD_AUDIO) { granted ->
            if (granted) startSpeechRecognition()
        }
    }

    fun startSpeechRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        launchOnce(ActivityResultContracts.StartActivityForResult(), intent) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Results come most likely first. A cancel, missing data or an empty list means
                // onSpeechRecognized is not called.
                result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
                    ?.let { onSpeechRecognized(it) }
            }
        }
    }
}

/** Registers for one result only, so the screen may ask at any time and asks anew each time. */
private fun <I, O> DialogHelper.launchOnce(contract: ActivityResultContract<I, O>, input: I, callback: (O) -> Unit) {
    var launcher: ActivityResultLauncher<I>? = null
    // Registering on the registry directly, not through registerForActivityResult, works in any
    // lifecycle state, but it needs the manual unregister in the callback.
    launcher = (this as ComponentActivity).activityResultRegistry.register("speech", contract) { output ->
        launcher?.unregister()
        callback(output)
    }
    try {
        launcher.launch(input)
    } catch (e: ActivityNotFoundException) {
        launcher.unregister()
        Logger.log("No speech recogniser: %s", e.message)
    }
}
