/*
 * Does not extend BaseViewContract. Covers empty or loaded inventory, a shown medicine or hive,
 * and a medicine's removal.
 */
package app.presenter;

import com.supersonic.evvaria.mvp.model.Hive;
import com.supersonic.evvaria.mvp.model.Medicine;

public interface InventoryViewContract {
  void onInventoryEmpty();

  void onInventoryLoaded();

  void showMedicine(Medicine medicine);

  void showHive(Hive hive);

  void onMedicineRemoved(Medicine medicine);
}
