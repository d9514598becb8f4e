/*
 * The deleted and changed calls hand back the Hive, moved passes only the id of the target apiary,
 * and split carries nothing.
 */
package app.presenter;

import com.supersonic.evvaria.mvp.model.Hive;

/**
 * The hive details screen as HivePresenter2 sees it: told when the hive is opened, changed,
 * deleted, moved or split.
 */
public interface HiveDetailsView extends BaseViewContract {
  void onHiveOpened(Hive hive);

  void onHiveDeleted(Hive hive);

  void onHiveChanged(Hive hive);

  void onHiveMoved(String apiaryId);

  void onHivesSplit();
}
