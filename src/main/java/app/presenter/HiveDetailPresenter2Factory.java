/*
 * Each create call constructs a new HiveDetailPresenter2 with no arguments.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class HiveDetailPresenter2Factory implements Factory {
  public static HiveDetailPresenter2 create() {
    return new HiveDetailPresenter2();
  }
}
