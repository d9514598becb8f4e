/*
 * Three static setters store an InspectionDao2, a NoteDao and a UserSession on a NotePresenter by
 * direct assignment. The order is free, and a repeat call overwrites the field.
 */
package app.presenter;

import app.dao.InspectionDao2;
import app.dao.NoteDao;
import app.util.UserSession;

public abstract class NotePresenterInjector {
  public static void setInspectionRepository(NotePresenter instance,
      InspectionDao2 inspectionRepository) {
    instance.inspectionRepository = inspectionRepository;
  }

  public static void setNoteRepository(NotePresenter instance,
      NoteDao noteRepository) {
    instance.noteRepository = noteRepository;
  }

  public static void setSession(NotePresenter instance, UserSession session) {
    instance.session = session;
  }
}
