/*
 * Each create call returns a new CalendarPresenter with nothing cached.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class CalendarPresenterFactory implements Factory {
  public static CalendarPresenter create() {
    return new CalendarPresenter();
  }
}
