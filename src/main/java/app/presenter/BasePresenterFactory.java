/*
 * Each create call builds a new BasePresenter around the given Context, which is passed on
 * unchanged.
 */
package app.presenter;

import android.content.Context;

import dagger.internal.Factory;

public abstract class BasePresenterFactory implements Factory {
  public static BasePresenter create(Context context) {
    return new BasePresenter(context);
  }
}
