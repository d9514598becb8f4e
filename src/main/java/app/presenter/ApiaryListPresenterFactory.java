/*
 * Builds a fresh ApiaryListPresenter on every call to create, with nothing cached.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class ApiaryListPresenterFactory implements Factory {
  public static ApiaryListPresenter create() {
    return new ApiaryListPresenter();
  }
}
