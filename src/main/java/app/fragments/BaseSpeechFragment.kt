/*
 * Dictation for a note form. startSpeechRecognition launches the recognizer only when
 * allowsEditing is true, and the registered result callback passes the first recognized string to
 * appendRecognizedText. The class also asks for the microphone and injects itself as NoteFragment;
 * onSaveRequested is left to the subclass.
 */
package app.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.result.contract.ActivityResultContracts
import java.util.Date

/**
 * Base of a form that takes dictated text: it asks for the microphone, runs the system's speech
 * recognizer and hands what it heard to the form.
 */
abstract class BaseSpeechFragment : BaseFragment() {

    /**
     * Registered in a field initializer, so the launcher exists from construction, before the
     * fragment is created, as registerForActivityResult requires.
     */
    private val recognizer = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing intent, a missing extra or an empty list appends nothing; otherwise only
            // the first result is appended.
            result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let { appendRecognizedText(it) }
        }
    }

    abstract fun allowsEditing(): Boolean

    abstract fun onSaveRequested(inspectionId: String, date: Date)

    abstract fun appendRecognizedText(recognizedData: String)

    override fun inject() {
        (generatedComponent() as NoteFragmentBinder).bindNoteFragment(this as NoteFragment)
    }

    /** Asks for the microphone; dictation starts on the next tap once it is granted. */
    protected fun showPermissionRationale() {
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 2)
    }

    protected fun startSpeechRecognition() {
        // A read-only form returns here, so no recognizer is launched.
        if (!allowsEditing()) return
        recognizer.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
    }
}
