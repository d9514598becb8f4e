/*
 * Every create call builds a separate HiveEditPresenter2 from its no-argument constructor.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class HiveEditPresenter2Factory implements Factory {
  public static HiveEditPresenter2 create() {
    return new HiveEditPresenter2();
  }
}
