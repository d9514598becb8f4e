/*
 * Edits the note attached to an inspection and keeps an in-memory list of photo attachments, which
 * the view redraws after each change. For an existing note, loadNote must run before saveNote: it
 * sets currentNote, and saveNote then updates that stored note instead of inserting. Saving also
 * flags the linked inspection or creates it, and when online queues WorkManager jobs keyed by
 * localId. No method here clears the attachment list or currentNote.
 */
package app.presenter

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.evvaria.dto.Attachment
import app.dao.InspectionDao2
import app.dao.NoteDao
import app.enums.AttachmentType
import app.enums.ChangeType
import app.enums.InspectionStatus
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Note
import java.util.Date
import javax.inject.Inject

class NotePresenter @Inject constructor() : BasePresenter2<NoteEditorContract>() {

    @Inject
    @JvmField
    var noteRepository: NoteDao? = null
    @Inject
    @JvmField
    var inspectionRepository: InspectionDao2? = null
    @Inject
    @JvmField
    var session: UserSession? = null

    /**
     * Set only by loadNote, and null if the inspection has no note; when set, saveNote copies text
     * and images onto it.
     */
    private var currentNote: Note? = null

    /**
     * Keeps insertion order and accepts duplicates.
     */
    private val attachments = ArrayList<Attachment>()

    fun addAttachment(attachment: Attachment) {
        attachments.add(attachment)
        (getView() as NoteEditorContract?)?.showNotes(attachments)
    }

    fun createNote(
            text: String,
            images: String?,
            voice: String?,
            inspectionId: String?,
            date: Date?
    ): Note {
        // A given date stamps both created and updated; otherwise both are the current time.
        val createdAt = date ?: Date()
        val updatedAt = date ?: Date()
        val userId = session!!.newId()
        return Note(text, images, voice, inspectionId, createdAt, updatedAt, userId)
    }

    fun deleteNote(note: Note?) {
        // A null note is ignored, including the view callback.
        note?.let {
            noteRepository?.delete(it)
            if (session!!.isOnline()) {
                val changeType = ChangeType.DELETE
                val queryId = it.localId
                val request = WorkEnqueuer.enqueueNote(queryId, changeType, session!!.token)
                WorkManager.getInstance().enqueueUniqueWork(it.localId, ExistingWorkPolicy.APPEND, request)
            }
            (getView() as NoteEditorContract?)?.onNoteDeleted()
        }
    }

    fun getAttachments(): ArrayList<Attachment> {
        // Returns the live list, so changes by the caller affect later serialization.
        return attachments
    }

    fun serializeAttachments(): String {
        val builder = StringBuilder()
        attachments.forEach { attachment ->
            builder.append(attachment.path.split("/").last())
            builder.append(";")
        }
        return builder.toString()
    }

    fun loadNote(insection: Inspection) {
        val note = noteRepository?.getByInspectionId(insection.localId)
        currentNote = note
        // Splitting x.jpg;y.jpg; on ; leaves a trailing empty piece, which the isNotEmpty check
        // drops; each name becomes a PHOTO attachment.
        currentNote?.images?.split(";")?.let {
            it.forEach { filepath ->
                if (filepath.isNotEmpty()) {
                    val attachment = app.evvaria.dto.Attachment(
                            filepath,
                            AttachmentType.PHOTO
                    )
                    // Each add appends to the existing list and triggers a view redraw.
                    addAttachment(attachment)
                }
            }
        }
        (getView() as NoteEditorContract?)?.onNoteSaved(currentNote)
    }

    fun removeAttachment(attachment: Attachment) {
        attachments.remove(attachment)
        (getView() as NoteEditorContract?)?.showNotes(attachments)
    }

    fun saveNote(note: Note, hiveId: String) {
        if (currentNote != null) {
            // Only text and images are taken from the passed note; its own localId is not stored
            // on this path.
            currentNote?.images = note.images
            currentNote?.modified = Date()
            currentNote?.text = note.text
            noteRepository?.update(currentNote!!)
            // The upload below uses currentNote's localId, the stored note that was updated.
            syncInspectionForNote(note, hiveId)
            if (session!!.isOnline()) {
                val changeType = ChangeType.MODIFY
                val queryId = currentNote!!.localId
                val request = WorkEnqueuer.enqueueNote(queryId, changeType, session!!.token)
                // APPEND chains this modify after pending work for the same note.
                WorkManager.getInstance().enqueueUniqueWork(currentNote!!.localId, ExistingWorkPolicy.APPEND, request)
            }
        } else {
            noteRepository?.insert(note)
            syncInspectionForNote(note, hiveId)
            if (session!!.isOnline()) {
                val changeType = ChangeType.CREATE
                val queryId = note.localId
                val request = WorkEnqueuer.enqueueNote(queryId, changeType, session!!.token)
                // A new note's create job replaces any pending work under its localId.
                WorkManager.getInstance().enqueueUniqueWork(note.localId, ExistingWorkPolicy.REPLACE, request)
            }
        }
        (getView() as NoteEditorContract?)?.showNote(note)
    }

    fun syncInspectionForNote(note: Note, hiveId: String) {
        // Does nothing for a note without inspectionId. Otherwise it sets noteFinished on the
        // stored inspection, or creates one from hiveId with only the sixth boolean argument true.
        if (note.inspectionId != null) {
            val creation =
                    inspectionRepository?.getById(note.inspectionId!!)
            val inspection = if (creation != null) {
                inspectionRepository?.let {
                    creation.noteFinished = true
                    // Flag and update are both skipped when the inspection DAO is null.
                    it.update(creation)
                }
                creation
            }
            else {
                val newInspection = Inspection(
                        InspectionStatus.IN_PROGRESS,
                        false,
                        false,
                        false,
                        false,
                        false,
                        true,
                        false,
                        false,
                        false,
                        null,
                        Date(),
                        Date(),
                        Date(),
                        hiveId,
                        note.inspectionId!!
                )
                inspectionRepository?.insert(newInspection)
                newInspection
            }
            if (session != null && session!!.isOnline()) {
                // MODIFY for a found inspection and CREATE for one just inserted.
                val changeType = if (creation != null) ChangeType.MODIFY else ChangeType.CREATE
                val queryId = inspection.localId
                val request = WorkEnqueuer.enqueueInspection(queryId, changeType, session!!.token)
                // APPEND_OR_REPLACE appends after pending work for this inspection, or replaces it
                // if that work failed or was cancelled.
                WorkManager.getInstance().enqueueUniqueWork(
                        inspection.localId, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
            }
        }
    }
}
