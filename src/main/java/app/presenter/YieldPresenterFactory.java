/*
 * Every create call returns a separate YieldPresenter built with no arguments.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class YieldPresenterFactory implements Factory {
  public static YieldPresenter create() {
    return new YieldPresenter();
  }
}
