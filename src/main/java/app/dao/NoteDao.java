/*
 * Defines the storage operations for Note records: whole-note writes, plus reads of every note or
 * of the note tied to an inspection id.
 */
package app.dao;

import com.supersonic.evvaria.mvp.model.Note;

import java.util.List;

/**
 * Data access contract for inspection notes; an inspection has at most one note.
 */
public interface NoteDao {

    void insert(Note note);

    void update(Note note);

    void delete(Note note);

    List<Note> getAll();

    Note getByInspectionId(String inspectionId);

}
