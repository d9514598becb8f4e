/*
 * View contract: one callback takes no arguments, the other receives a Note.
 */
package app.fragments;

import com.supersonic.evvaria.mvp.model.Note;

public interface NoteView {
    void clearNotes();
    void showNote(Note note);
}
