/*
 * Each create call builds a new MedicinePresenter, passing the given Context to its constructor.
 */
package app.presenter;

import android.content.Context;

import dagger.internal.Factory;

public abstract class MedicinePresenterFactory implements Factory {
  public static MedicinePresenter create(Context context) {
    return new MedicinePresenter(context);
  }
}
