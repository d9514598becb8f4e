/*
 * Each create call constructs a new TaskListPresenter with nothing cached.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class TaskListPresenterFactory implements Factory {
  public static TaskListPresenter create() {
    return new TaskListPresenter();
  }
}
