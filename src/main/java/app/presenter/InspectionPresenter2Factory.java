/*
 * Each create call builds a separate InspectionPresenter2 with no arguments.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class InspectionPresenter2Factory implements Factory {
  public static InspectionPresenter2 create() {
    return new InspectionPresenter2();
  }
}
