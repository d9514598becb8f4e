/*
 * Extends the base view callbacks with a single reminder-set signal.
 */
package app.presenter;

public interface ReminderContract extends BaseViewContract {
  void onReminderSet();
}
