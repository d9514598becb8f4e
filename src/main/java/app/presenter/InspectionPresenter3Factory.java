/*
 * Every create call returns a new InspectionPresenter3 from its no-argument constructor.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class InspectionPresenter3Factory implements Factory {
  public static InspectionPresenter3 create() {
    return new InspectionPresenter3();
  }
}
