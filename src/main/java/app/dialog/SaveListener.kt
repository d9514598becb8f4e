/*
 * Callback a host calls to save a form, with a nullable inspection id and date.
 */
package app.dialog

import java.util.Date

/** A form inside an inspection, saved under the inspection's id and date. */
interface SaveListener {
    fun saveInspection(inspectionId: String?, date: Date?)
}
