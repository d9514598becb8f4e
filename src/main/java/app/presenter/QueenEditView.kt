/*
 * Combines the presenter's callbacks with questions about the form: isFormValid is the only call
 * that returns a value. onTextRecognized may receive null text, and onQueenLoaded may receive a
 * null inspection id and date.
 */
package app.presenter

import com.supersonic.evvaria.mvp.model.Queen
import dialogs.AuditDiffListener
import java.util.Date

/** The queen form (QueenEditFragment) as QueenPresenter2 and the screens that host it see it. */
interface QueenEditView : AuditDiffListener {
    fun bindQueen(queen: Queen?)

    fun onQueenSaved(queen: Queen)

    fun onQueenDeleted(queen: Queen)

    fun onSaveRequested()

    fun onSaveFinished(queen: Queen)

    fun onTextRecognized(recognizedData: String?)

    fun isFormValid(): Boolean

    fun onQueenLoaded(inspectionId: String?, date: Date?)
}
