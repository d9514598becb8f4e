/*
 * Adds a notifications toggle plus settings-saved and settings-reset signals.
 */
package app.presenter;

public interface SettingsViewContract extends BaseViewContract {
  void setNotificationsEnabled(boolean b);

  void onSettingsSaved();

  void onSettingsReset();
}
