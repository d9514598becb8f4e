/*
 * Each create call returns a new ApiaryPresenter from its no-argument constructor.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class ApiaryPresenterFactory implements Factory {
  public static ApiaryPresenter create() {
    return new ApiaryPresenter();
  }
}
