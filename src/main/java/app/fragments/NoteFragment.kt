/*
 * Shows and edits an inspection note: its text, which speech input can add to, and photo
 * attachments, with the add-photo icon hidden once three are shown. The arguments give the
 * inspection and an edit mode. VIEW shows a finished note read-only and hides the photo and speech
 * controls; other modes let the user type, dictate and take photos. Presenter callbacks drive the
 * screen: onNoteSaved stores the note and redraws the text and cards, showNotes rebuilds the
 * attachment cards, and onNoteDeleted informs the listener. A photo is written by the camera to a
 * temp file, compressed into a new picture file, and then handed to the presenter as an
 * attachment.
 */
package app.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.supersonic.evvaria.R
import app.evvaria.dto.Attachment
import app.databinding.FormScreenBinding
import app.enums.AttachmentType
import app.enums.EditionMode
import logging.Logger
import app.presenter.NoteEditorContract
import app.presenter.NotePresenter
import app.util.AuditHelper
import app.util.AuditIds
import app.util.PhotoUtils
import inspection.intents.createInspectionPhotoIntent
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Note
import id.zelory.compressor.Compressor
import app.image.ImageConstraintList
import app.image.destination
import app.image.quality
import java.io.File
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

class NoteFragment : BaseSpeechFragment(), NoteEditorContract {

    /**
     * Set by injection and must be set before onCreateView, which registers this fragment as the
     * presenter's view; createNote and resolvePhotoFile assert it is non-null.
     */
    var presenter: NotePresenter? = null
        @Inject set

    private var listener: NoteView? = null

    private var inspection: Inspection? = null
    /**
     * Overwritten in onCreate from the arguments; VIEW sends cards to panelTwo and hides their
     * delete icons, while any other value uses panelOne.
     */
    private var editMode = EditionMode.VIEW
    /**
     * Exists only between onCreateView and onDestroyView; every !! access below assumes the view
     * is alive.
     */
    private var binding: FormScreenBinding? = null
    /**
     * Temp file the camera writes into; it is kept across the camera round-trip so
     * onActivityResult can compress it and then delete it.
     */
    private var photoFile: File? = null
    /**
     * Null until the presenter reports a note through onNoteSaved; onSaveRequested updates this
     * object when set and builds a new one otherwise.
     */
    private var note: Note? = null

    companion object {

        /**
         * Both values are read back in onCreate under the same keys.
         */
        fun newInstance(inspection: Inspection, editMode: EditionMode? = EditionMode.INSPECTION) =
            NoteFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("inspection", inspection)
                    putSerializable("edit_mode", editMode)
                }
            }
    }

    @Throws(IOException::class)
    private fun createTempImageFile(): File {
        val root = PhotoUtils.getPicturesDir(requireActivity())
        // createTempFile adds a unique part to the name, so repeated captures do not overwrite
        // each other.
        return File.createTempFile("temp_photo", ".jpg", root)
    }

    private fun createNote(inspectionId: String, date: Date): Note {
        // Builds a note from the current input text and the presenter's serialized attachments,
        // leaving the second argument null.
        return presenter!!.createNote(
            binding!!.input.text.toString(),
            null,
            presenter?.serializeAttachments(),
            inspectionId,
            date
        )
    }

    override fun showNote(note: Note) {
        listener?.showNote(note)
    }

    override fun appendRecognizedText(recognizedData: String) {
        // The trailing space keeps consecutive phrases apart, e.g. "two" then "frames" gives "two
        // frames ".
        binding!!.input.append("$recognizedData ")
    }

    override fun allowsEditing() = true

    /**
     * Deletes the attachment files and the note.
     */
    fun saveNote() {
        deleteAllAttachmentFiles()
        presenter?.deleteNote(note)
    }

    /**
     * Gives the destination for a compressed photo; a null result makes onActivityResult abandon
     * the compression.
     */
    private fun resolvePhotoFile(): File? {
        val session = presenter!!.session!!
        // A signed-in user's file name starts with a new id; otherwise a shared folder name is
        // used, with a timestamp keeping names apart.
        val photoName = if (session.isLoggedIn) session.newId() else AuditIds.folderName()
        return PhotoUtils.getPictureFile(requireContext(), PhotoUtils.createTimestampFileName(photoName))
    }

    private fun deleteAttachmentFile(attachment: Attachment) {
        // Only an existing regular file is deleted; removing the attachment record is left to the
        // presenter.
        val file = PhotoUtils.getPictureFile(requireContext(), attachment.path)
        if (file != null && file.exists() && file.isFile) {
            file.delete()
            Logger.log("Photo %s removed", file.name)
        }
    }

    override fun showNotes(attachments: ArrayList<Attachment>) {
        // Every card is rebuilt from scratch on each call, so all existing child views of the
        // chosen panel are removed first.
        val parent = if (editMode == EditionMode.VIEW) binding!!.panelTwo else binding!!.panelOne
        parent.removeAllViews()
        attachments.forEach { attachment ->
            val view = layoutInflater.inflate(R.layout.card_photo, null)
            parent.addView(view)
            val title = view.findViewById<TextView>(R.id.title)
            val icon = view.findViewById<ImageView>(R.id.icon)
            if (editMode == EditionMode.VIEW) {
                icon.visibility = View.GONE
            }
            // Tapping a card opens the photo; tapping its icon deletes the file first and then
            // asks the presenter to drop the attachment.
            view.setOnClickListener { openAttachment(attachment) }
            // Card numbers are list positions plus one, so three attachments are titled 1, 2 and
            // 3.
            title.text = getString(R.string.photo_title, attachments.indexOf(attachment) + 1)
            icon.setOnClickListener {
                deleteAttachmentFile(attachment)
                presenter?.removeAttachment(attachment)
            }
        }
        binding!!.panelThree.invalidate()
        // The add-photo icon stays visible only below three photos: with 2 it is shown, with 3 it
        // is hidden.
        binding!!.icon.visibility = if (attachments.size < 3) View.VISIBLE else View.GONE
    }

    override fun onSaveRequested(inspectionId: String, date: Date) {
        // A loaded note gets the new text and is saved again; without one a new note is built.
        // Both paths require the inspection and its hiveId to be non-null.
        note?.let { savingNote ->
            savingNote.text = binding!!.input.text.toString()
            presenter?.saveNote(savingNote, inspection!!.hiveId!!)
        } ?: run {
            val newNote = createNote(inspectionId, date)
            presenter?.saveNote(newNote, inspection!!.hiveId!!)
        }
    }

    private fun openAttachment(attachment: Attachment) {
        activity?.let {
            // The note's localId is null for a note that has not been saved yet.
            it.startActivity(requireContext().createInspectionPhotoIntent(attachment, note?.localId))
        }
    }

    fun deleteAllAttachmentFiles() {
        // With no presenter or no attachment list, nothing is deleted.
        presenter?.getAttachments()?.forEach { deleteAttachmentFile(it) }
    }

    fun setListener(listener: NoteView) {
        this.listener = listener
    }

    /**
     * Starts camera app to take a photo, asking for the camera permission first if needed.
     */
    private fun capturePhoto() {
        // Without camera permission the method only requests it with code 1;
        // onRequestPermissionsResult then repeats the capture steps below.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
        } else {
            val takePictureIntent = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
            // If the temp file cannot be created, photoFile stays null and no camera is launched.
            photoFile = try {
                createTempImageFile()
            } catch (ex: IOException) {
                Logger.error("Cannot create file for picture")
                null
            }
            photoFile?.let {
                // The camera app receives a content URI from FileProvider rather than a file path;
                // code 43 is matched in onActivityResult.
                val uri = FileProvider.getUriForFile(requireContext(), "com.supersonic.evvaria.fileprovider", it)
                takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri)
                startActivityForResult(takePictureIntent, 43)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            inspection = getParcelable("inspection")
            // Reading the arguments here sets editMode before onViewCreated chooses which controls
            // to show.
            editMode = getSerializable("edit_mode") as EditionMode
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter?.attachView(this)
        binding = FormScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released after the view is gone.
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request 43 is handled.
        if (requestCode == 43) {
            if (resultCode == Activity.RESULT_OK) {
                val photo = photoFile
                Logger.log("Photo %s created", photo?.path)
                photo?.let { source ->
                    lifecycleScope.launch {
                        val outputFile = resolvePhotoFile() ?: return@launch
                        // Quality 65 and the resolved output file become the Compressor
                        // constraints, so the result is written to outputFile.
                        val constraints = ImageConstraintList().apply {
                            quality(65)
                            destination(outputFile)
                        }
                        val targetFile = Compressor.compress(requireContext(), source) {
                            constraints.getConstraints().forEach { constraint(it) }
                        }
                        // The uncompressed temp file is removed after the compressed copy exists,
                        // and the attachment stores the compressed path.
                        source.delete()
                        val attachment = Attachment(targetFile.path, AttachmentType.PHOTO)
                        presenter?.addAttachment(attachment)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.header.label.setText(R.string.add_note)

        // Read-only view of a finished note: load it, hide the editing panel, show the footer and
        // hide the speech button.
        if (inspection?.noteFinished == true && editMode == EditionMode.VIEW) {
            presenter?.loadNote(inspection!!)

            binding!!.panelThree.visibility = View.GONE

            binding!!.footer.visibility = View.VISIBLE
            binding!!.fab.hide()
        } else {
            // In editing modes a finished note is still loaded so its text and photos can be
            // changed; an unfinished one starts empty.
            if (inspection?.noteFinished == true) {
                presenter?.loadNote(inspection!!)
            }

            binding!!.panelThree.visibility = View.VISIBLE
            binding!!.footer.visibility = View.GONE

            binding!!.icon.setOnClickListener {
                capturePhoto()
            }

            // Speech recognition starts only with record-audio permission; otherwise
            // showPermissionRationale is called instead.
            binding!!.fab.setOnClickListener {
                val hasPermission = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
                if (!hasPermission) {
                    showPermissionRationale()
                } else {
                    startSpeechRecognition()
                }
            }
        }

        // The input filter and the counter use the same limit of 1000, so the counter matches what
        // can be typed.
        binding!!.input.filters = arrayOf(InputFilter.LengthFilter(1000))
        binding!!.inputLayout.isCounterEnabled = true
        binding!!.inputLayout.counterMaxLength = 1000

        val shouldLockScreen = AuditHelper.isLockInspectionEnabled(requireContext())
        // The screen is kept on only in INSPECTION mode with the setting enabled.
        if (shouldLockScreen && editMode == EditionMode.INSPECTION) {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // An empty grant array counts as not granted; only a granted camera permission goes on
            // to the capture.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val takePictureIntent = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
                photoFile = try {
                    createTempImageFile()
                } catch (ex: IOException) {
                    Logger.error("Cannot create file for picture")
                    null
                }
                photoFile?.let {
                    val uri = FileProvider.getUriForFile(requireContext(), "com.supersonic.evvaria.fileprovider", it)
                    takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri)
                    startActivityForResult(takePictureIntent, 43)
                }
            }
        }
    }

    override fun onDetach() {
        // Clearing the listener stops callbacks to a host the fragment is leaving.
        listener?.let { listener = null }
        super.onDetach()
    }

    override fun onNoteSaved(note: Note?) {
        this.note = note
        // In VIEW mode the text goes to the read-only title, cards are drawn only when the note
        // has images, and a null note leaves the screen unchanged; in other modes the text fills
        // the input and the cards are always redrawn.
        if (editMode == EditionMode.VIEW) {
            note?.let {
                binding!!.title.text = it.text
                if (it.images != null) {
                    showNotes(presenter?.getAttachments()!!)
                }
            }
        } else {
            binding!!.input.setText(note?.text)
            showNotes(presenter?.getAttachments()!!)
        }
    }

    override fun onNoteDeleted() {
        // Only the listener is told; the screen itself is not reset here.
        listener?.clearNotes()
    }
}
