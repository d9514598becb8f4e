/*
 * Abstract family fragment: it binds itself through FamilyFragmentBinder and passes recognized
 * speech to appendRecognized. It also exposes BaseFragment's microphone and recognizer calls under
 * its own names.
 */
package app.fragments

import java.util.Date

/**
 * Base of FamilyFragment: injected through FamilyFragmentBinder, with BaseFragment's voice input
 * for the notes and the save the hosting screens call.
 */
abstract class BaseFamilyFragment : BaseFragment() {

    /**
     * This works only when the subclass is FamilyFragment; any other subclass fails the cast
     * during attach.
     */
    override fun inject() {
        (generatedComponent() as FamilyFragmentBinder).bindFamilyFragment(this as FamilyFragment)
    }

    abstract val isEditable: Boolean

    /** Saves the colony; both values are null outside an inspection. */
    abstract fun onSave(inspectionId: String?, date: Date?)

    abstract fun appendRecognized(recognizedData: String?)

    override fun onTextRecognized(recognizedData: String?) = appendRecognized(recognizedData)

    fun requestRecordPermission() = requestAudioPermission()

    fun startRecognition() = startVoiceInput()
}
