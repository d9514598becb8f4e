/*
 * Base for the form pages of an inspection. By default a page is read-only and ignores save
 * requests, until a subclass overrides either hook.
 */
package app.speech

import androidx.fragment.app.Fragment
import java.util.Date

/**
 * A form fragment inside an inspection: the host asks it to save under the inspection's id and
 * date, and whether it takes input.
 */
abstract class SpeechFragment : Fragment() {

    open fun allowsEditing(): Boolean = false

    open fun onSaveRequested(inspectionId: String, date: Date) {}
}
