/*
 * Returns a brand-new FrameCreatePresenter on every create call.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class FrameCreatePresenterFactory implements Factory {
  public static FrameCreatePresenter create() {
    return new FrameCreatePresenter();
  }
}
