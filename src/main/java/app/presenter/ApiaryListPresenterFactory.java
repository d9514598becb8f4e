package app.presenter;

import app.di.Factory;

/**
 * Creates a new ApiaryListPresenter on every call.
 */
public abstract class ApiaryListPresenterFactory implements Factory {
  public static ApiaryListPresenter create() {
    return new ApiaryListPresenter();
  }
}
