/*
 * Each create call returns a brand-new HiveInspectionsPresenter built with no arguments.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class HiveInspectionsPresenterFactory implements Factory {
  public static HiveInspectionsPresenter create() {
    return new HiveInspectionsPresenter();
  }
}
