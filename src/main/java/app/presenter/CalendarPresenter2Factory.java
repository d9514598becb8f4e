/*
 * Every create call constructs a separate CalendarPresenter2 with no arguments.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class CalendarPresenter2Factory implements Factory {
  public static CalendarPresenter2 create() {
    return new CalendarPresenter2();
  }
}
