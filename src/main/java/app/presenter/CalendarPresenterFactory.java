package app.presenter;

import app.di.Factory;

/**
 * Creates a new CalendarPresenter on every call.
 */
public abstract class CalendarPresenterFactory implements Factory {
  public static CalendarPresenter create() {
    return new CalendarPresenter();
  }
}
