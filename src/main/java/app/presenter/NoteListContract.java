/*
 * Adds callbacks that show an untyped list of notes or report them cleared.
 */
package app.presenter;

import java.util.List;

public interface NoteListContract extends BaseViewContract {
  void onNotesCleared();

  void showNotes(List notes);
}
