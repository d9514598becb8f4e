/*
 * Twelve static setters fill the fields of a DemoDataPresenter, the BeeDatabase among them, each
 * with one direct assignment. They have no shared state and no required order. A repeated call
 * overwrites the field, and null is stored without complaint.
 */
package app.presenter;

import com.supersonic.evvaria.database.BeeDatabase;

import app.dao.ApiaryDao;
import app.dao.FamilyDao;
import app.dao.FrameRepository;
import app.dao.HiveDao;
import app.dao.InspectionDao;
import app.dao.InspectionDao2;
import app.dao.MedicineDao;
import app.dao.QueenDao;
import app.dao.UserDao;
import app.network.api.EvvaRiaApi;
import app.util.UserSession;

public abstract class DemoDataPresenterInjector {
  public static void setApiaryRepository(DemoDataPresenter instance,
      ApiaryDao apiaryRepository) {
    // The value is stored as given, and the field must stay non-private for this package-level
    // assignment to compile.
    instance.apiaryRepository = apiaryRepository;
  }

  public static void setDatabase(DemoDataPresenter instance, BeeDatabase database) {
    // The BeeDatabase object is handed over alongside the separate DAOs, so the presenter holds
    // both.
    instance.database = database;
  }

  public static void setFamilyRepository(DemoDataPresenter instance,
      FamilyDao familyRepository) {
    instance.familyRepository = familyRepository;
  }

  public static void setFrameRepository(DemoDataPresenter instance,
      FrameRepository frameRepository) {
    instance.frameRepository = frameRepository;
  }

  public static void setHiveRepository(DemoDataPresenter instance,
      HiveDao hiveRepository) {
    instance.hiveRepository = hiveRepository;
  }

  public static void setFileRepository(DemoDataPresenter instance,
      InspectionDao fileRepository) {
    // fileRepository receives the InspectionDao, while the InspectionDao2 goes to
    // inspectionRepository in the next setter.
    instance.fileRepository = fileRepository;
  }

  public static void setInspectionRepository(DemoDataPresenter instance,
      InspectionDao2 inspectionRepository) {
    instance.inspectionRepository = inspectionRepository;
  }

  public static void setMedicineRepository(DemoDataPresenter instance,
      MedicineDao medicineRepository) {
    instance.medicineRepository = medicineRepository;
  }

  public static void setQueenRepository(DemoDataPresenter instance,
      QueenDao queenRepository) {
    instance.queenRepository = queenRepository;
  }

  /**
   * The field called dataCache holds the EvvaRiaApi instance.
   */
  public static void setDataCache(DemoDataPresenter instance, EvvaRiaApi dataCache) {
    instance.dataCache = dataCache;
  }

  public static void setSettingsRepository(DemoDataPresenter instance,
      UserDao settingsRepository) {
    // settingsRepository holds the UserDao.
    instance.settingsRepository = settingsRepository;
  }

  public static void setSession(DemoDataPresenter instance, UserSession session) {
    instance.session = session;
  }
}
