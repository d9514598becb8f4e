/*
 * Returns a new HiveDetailPresenter on every create call, with nothing cached.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class HiveDetailPresenterFactory implements Factory {
  public static HiveDetailPresenter create() {
    return new HiveDetailPresenter();
  }
}
