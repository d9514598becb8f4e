/*
 * Extends the base view callbacks with a single profile-loaded signal.
 */
package app.presenter;

public interface ProfilePresenterContract extends BaseViewContract {
  void onProfileLoaded();
}
