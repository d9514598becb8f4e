package app.presenter;

import app.di.Factory;

/**
 * Creates a new InspectionPresenter3 on every call.
 */
public abstract class InspectionPresenter3Factory implements Factory {
  public static InspectionPresenter3 create() {
    return new InspectionPresenter3();
  }
}
