/*
 * Each create call constructs a new HiveLookupPresenter with no arguments.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class HiveLookupPresenterFactory implements Factory {
  public static HiveLookupPresenter create() {
    return new HiveLookupPresenter();
  }
}
