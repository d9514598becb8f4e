/*
 * Adds one callback that shows a Hive along with a boolean flag.
 */
package app.presenter;

import com.supersonic.evvaria.mvp.model.Hive;

public interface HiveStatusContract extends BaseViewContract {
  void showHiveStatus(Hive hive, boolean b);
}
