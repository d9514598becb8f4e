/*
 * Each create call returns a fresh HarvestPresenter and keeps no reference to it.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class HarvestPresenterFactory implements Factory {
  public static HarvestPresenter create() {
    return new HarvestPresenter();
  }
}
