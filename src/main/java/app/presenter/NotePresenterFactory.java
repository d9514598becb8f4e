/*
 * Every create call builds a separate NotePresenter with no arguments.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class NotePresenterFactory implements Factory {
  public static NotePresenter create() {
    return new NotePresenter();
  }
}
