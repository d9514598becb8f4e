package app.presenter;

import app.di.Factory;

/**
 * Creates a new HiveInspectionsPresenter on every call.
 */
public abstract class HiveInspectionsPresenterFactory implements Factory {
  public static HiveInspectionsPresenter create() {
    return new HiveInspectionsPresenter();
  }
}
