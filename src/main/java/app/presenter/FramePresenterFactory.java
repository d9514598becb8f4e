/*
 * Each create call builds a new FramePresenter, passing the given Context to its constructor.
 */
package app.presenter;

import android.content.Context;

import dagger.internal.Factory;

public abstract class FramePresenterFactory implements Factory {
  public static FramePresenter create(Context context) {
    return new FramePresenter(context);
  }
}
