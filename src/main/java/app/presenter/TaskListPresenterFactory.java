package app.presenter;

import app.di.Factory;

/**
 * Creates a new TaskListPresenter on every call.
 */
public abstract class TaskListPresenterFactory implements Factory {
  public static TaskListPresenter create() {
    return new TaskListPresenter();
  }
}
