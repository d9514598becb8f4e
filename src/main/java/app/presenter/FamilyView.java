/*
 * Only showFamily carries a Family; the save and delete calls bring no data back.
 */
package app.presenter;

import com.supersonic.evvaria.mvp.model.Family;

/** The screen that shows, saves and deletes a hive's colony through FamilyPresenter. */
public interface FamilyView {
  void showFamily(Family family);

  void onFamilySaved();

  void onFamilyDeleted();
}
