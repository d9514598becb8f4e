/*
 * The loading calls bracket the presenter's work. Created, loaded and updated each receive the
 * resulting Apiary, while onClose carries nothing.
 */
package app.presenter;

import com.supersonic.evvaria.mvp.model.Apiary;

/**
 * The screen that creates, edits and deletes an apiary; onClose follows a delete.
 */
public interface ApiaryEditView {
  void showLoading();

  void hideLoading();

  void onApiaryCreated(Apiary apiary);

  void onApiaryLoaded(Apiary apiary);

  void onApiaryUpdated(Apiary apiary);

  void onClose();
}
