/*
 * Returns a fresh HiveTagPresenter on every create call.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class HiveTagPresenterFactory implements Factory {
  public static HiveTagPresenter create() {
    return new HiveTagPresenter();
  }
}
