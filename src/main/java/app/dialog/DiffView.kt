/*
 * Declares the calls a treatment form takes from its dialogs; its onConfirm default answers a
 * ConfirmDialog by calling enableAddToHive, and a cancel falls to ConfirmListener2's empty
 * onCancel.
 */
package app.dialog

import app.enums.FeedingUnit
import java.util.Date

/**
 * A treatment form (MedicineEditorFragment) as its dialogs and host screens see it. Accepting the
 * dose-reminder question turns on the reminder task for the next dose.
 */
interface DiffView<T> : ConfirmListener2 {
    fun enableAddToHive()

    fun appendRecognizedText(recognizedData: String?)

    fun validateInput(): Boolean

    fun saveMedicine(inspectionId: String?, date: Date?)

    fun onDoseEntered(value: Double, unit: FeedingUnit)

    override fun onConfirm() = enableAddToHive()
}
