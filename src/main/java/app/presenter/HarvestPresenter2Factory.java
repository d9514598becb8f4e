/*
 * Every create call yields a separate HarvestPresenter2 built with no arguments.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class HarvestPresenter2Factory implements Factory {
  public static HarvestPresenter2 create() {
    return new HarvestPresenter2();
  }
}
