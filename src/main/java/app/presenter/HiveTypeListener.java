/*
 * There is a hideLoading call but no showLoading. The save call hands back the Hive, while the
 * delete call carries nothing.
 */
package app.presenter;

import com.supersonic.evvaria.mvp.model.Hive;

/**
 * The screen that shows, saves and deletes one hive.
 */
public interface HiveTypeListener {
  void hideLoading();

  void showHive(Hive hive);

  void onHiveSaved(Hive hive);

  void onHiveDeleted();
}
