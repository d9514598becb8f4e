/*
 * Despite the factory's name, create builds a new DemoDataPresenter from the given Context on
 * every call.
 */
package app.presenter;

import android.content.Context;

import dagger.internal.Factory;

public abstract class BeeDatabasePresenterFactory implements Factory {
  public static DemoDataPresenter create(Context context) {
    return new DemoDataPresenter(context);
  }
}
