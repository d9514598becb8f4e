package app.presenter;

import com.supersonic.evvaria.mvp.model.Note;

import java.util.ArrayList;

/**
 * Stands alone without BaseViewContract; showNotes takes an untyped ArrayList.
 */
public interface NoteEditorContract {
  void showNote(Note note);

  void showNotes(ArrayList arrayList);

  void onNoteSaved(Note note);

  void onNoteDeleted();
}
