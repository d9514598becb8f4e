/*
 * Adds callbacks for a result being saved and being cleared.
 */
package app.presenter;

public interface ResultViewContract extends BaseViewContract {
  void onResultSaved();

  void onResultCleared();
}
