/*
 * Each create call returns a new MedicineTreatmentPresenter built around the Context it is given.
 */
package app.presenter;

import android.content.Context;

import dagger.internal.Factory;

public abstract class MedicineTreatmentPresenterFactory implements Factory {
  public static MedicineTreatmentPresenter create(Context context) {
    return new MedicineTreatmentPresenter(context);
  }
}
