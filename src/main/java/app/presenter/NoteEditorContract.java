/*
 * Not a BaseViewContract. Shows a note or its attachments and reports when one is saved or
 * deleted.
 */
package app.presenter;

import com.supersonic.evvaria.mvp.model.Note;

import java.util.ArrayList;

import app.evvaria.dto.Attachment;

public interface NoteEditorContract {
  void showNote(Note note);

  void showNotes(ArrayList<Attachment> attachments);

  void onNoteSaved(Note note);

  void onNoteDeleted();
}
