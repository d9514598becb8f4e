/*
 * Each create call constructs a fresh InspectionProgressPresenter with nothing kept between calls.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class InspectionProgressPresenterFactory implements Factory {
  public static InspectionProgressPresenter create() {
    return new InspectionProgressPresenter();
  }
}
