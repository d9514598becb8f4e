/*
 * Three static setters assign a HiveDao, a MedicineDao and the EvvaRiaApi to HiveDetailPresenter2
 * fields. Each is a single write with no checks, so the calls may come in any order.
 */
package app.presenter;

import app.dao.HiveDao;
import app.dao.MedicineDao;
import app.network.api.EvvaRiaApi;

/**
 * resourceProvider holds a EvvaRiaApi; the other two fields match their types.
 */
public abstract class HiveDetailPresenter2Injector {
  public static void setHiveRepository(HiveDetailPresenter2 instance,
      HiveDao hiveRepository) {
    instance.hiveRepository = hiveRepository;
  }

  public static void setMedicineRepository(HiveDetailPresenter2 instance,
      MedicineDao medicineRepository) {
    instance.medicineRepository = medicineRepository;
  }

  public static void setResourceProvider(HiveDetailPresenter2 instance,
      EvvaRiaApi resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
