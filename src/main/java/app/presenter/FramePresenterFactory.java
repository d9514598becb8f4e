package app.presenter;

import android.content.Context;

import app.di.Factory;

/**
 * The context is passed to the FramePresenter constructor.
 */
public abstract class FramePresenterFactory implements Factory {
  public static FramePresenter create(Context context) {
    return new FramePresenter(context);
  }
}
