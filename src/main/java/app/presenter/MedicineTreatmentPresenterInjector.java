/*
 * Six static setters write the DAOs and UserSession of a MedicineTreatmentPresenter into its
 * fields, one direct assignment each, with no checks and no required order.
 */
package app.presenter;

import app.dao.ApiaryDao;
import app.dao.HiveDao;
import app.dao.InspectionDao2;
import app.dao.MedicineDao;
import app.dao.TaskDao;
import app.util.UserSession;

public abstract class MedicineTreatmentPresenterInjector {
  public static void setApiaryRepository(MedicineTreatmentPresenter instance,
      ApiaryDao apiaryRepository) {
    instance.apiaryRepository = apiaryRepository;
  }

  public static void setHiveRepository(MedicineTreatmentPresenter instance,
      HiveDao hiveRepository) {
    instance.hiveRepository = hiveRepository;
  }

  public static void setInspectionRepository(MedicineTreatmentPresenter instance,
      InspectionDao2 inspectionRepository) {
    instance.inspectionRepository = inspectionRepository;
  }

  public static void setTreatmentListener(MedicineTreatmentPresenter instance,
      MedicineDao treatmentListener) {
    // The MedicineDao is kept in treatmentListener, so code that needs the medicine DAO must read
    // that field.
    instance.treatmentListener = treatmentListener;
  }

  public static void setTaskRepository(MedicineTreatmentPresenter instance,
      TaskDao taskRepository) {
    instance.taskRepository = taskRepository;
  }

  public static void setUserSession(MedicineTreatmentPresenter instance,
      UserSession userSession) {
    // Stored in userSession, and a null argument is kept as is.
    instance.userSession = userSession;
  }
}
