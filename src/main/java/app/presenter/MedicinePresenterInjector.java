/*
 * Five static setters give a MedicinePresenter its hive, inspection, medicine and task DAOs and
 * the UserSession, each by one direct field assignment. The setters share no state, so any order
 * works, and the fields must stay visible within the package.
 */
package app.presenter;

import app.dao.HiveDao;
import app.dao.InspectionDao2;
import app.dao.MedicineDao;
import app.dao.TaskDao;
import app.util.UserSession;

public abstract class MedicinePresenterInjector {
  public static void setHiveRepository(MedicinePresenter instance,
      HiveDao hiveRepository) {
    instance.hiveRepository = hiveRepository;
  }

  public static void setInspectionRepository(MedicinePresenter instance,
      InspectionDao2 inspectionRepository) {
    instance.inspectionRepository = inspectionRepository;
  }

  public static void setMedicineRepository(MedicinePresenter instance,
      MedicineDao medicineRepository) {
    instance.medicineRepository = medicineRepository;
  }

  public static void setTaskRepository(MedicinePresenter instance,
      TaskDao taskRepository) {
    instance.taskRepository = taskRepository;
  }

  public static void setSession(MedicinePresenter instance, UserSession session) {
    instance.session = session;
  }
}
