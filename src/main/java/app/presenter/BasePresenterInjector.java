/*
 * Static setters that push each dependency into one field of a BasePresenter, with no checks and
 * no shared state, so they can run in any order. Several setters write to fields whose names
 * differ from the setter's. Anyone renaming either side must follow the assignments, not the
 * names, or a dependency lands in the wrong field.
 */
package app.presenter;

import android.content.SharedPreferences;

import app.dao.ApiaryDao;
import app.dao.FamilyDao;
import app.dao.FeedingDao;
import app.dao.FrameRepository;
import app.dao.HiveDao;
import app.dao.InspectionDao;
import app.dao.InspectionDao2;
import app.dao.MedicineDao;
import app.dao.NoteDao;
import app.dao.QueenDao;
import app.dao.TaskDao;
import app.dao.TransactionDao;
import app.dao.UserDao;
import app.dao.VetInspectionDao;
import app.network.api.EvvaRiaApi;
import app.util.UserSession;

public abstract class BasePresenterInjector {
  public static void setApiaryRepository(BasePresenter instance,
      ApiaryDao apiaryRepository) {
    // The ApiaryDao goes into apiaryAuditRepository, not apiaryRepository, because
    // apiaryRepository is filled with the UserDao from setUserRepository.
    instance.apiaryAuditRepository = apiaryRepository;
  }

  public static void setFamilyRepository(BasePresenter instance,
      FamilyDao familyRepository) {
    // The FamilyDao is stored in colonyRepository.
    instance.colonyRepository = familyRepository;
  }

  public static void setFeedingRepository(BasePresenter instance,
      FeedingDao feedingRepository) {
    instance.feedingRepository = feedingRepository;
  }

  public static void setFrameRepository(BasePresenter instance,
      FrameRepository frameRepository) {
    instance.frameRepository = frameRepository;
  }

  public static void setInspectionRepository(BasePresenter instance,
      InspectionDao inspectionRepository) {
    // The InspectionDao lands in recordRepository, which leaves inspectionRepository for the
    // InspectionDao2 set by setInspectionStore.
    instance.recordRepository = inspectionRepository;
  }

  public static void setHiveRepository(BasePresenter instance,
      HiveDao hiveRepository) {
    instance.hiveRepository = hiveRepository;
  }

  public static void setInspectionStore(BasePresenter instance,
      InspectionDao2 inspectionStore) {
    // inspectionRepository receives the InspectionDao2, not the InspectionDao.
    instance.inspectionRepository = inspectionStore;
  }

  public static void setMedicineRepository(BasePresenter instance,
      MedicineDao medicineRepository) {
    instance.medicineRepository = medicineRepository;
  }

  public static void setNoteRepository(BasePresenter instance,
      NoteDao noteRepository) {
    instance.noteRepository = noteRepository;
  }

  public static void setPreferences(BasePresenter instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void setQueenRepository(BasePresenter instance,
      QueenDao queenRepository) {
    instance.queenRepository = queenRepository;
  }

  /**
   * The EvvaRiaApi instance is stored in the field api.
   */
  public static void setApi(BasePresenter instance, EvvaRiaApi api) {
    // The field written is apiService, so code that reads the EvvaRiaApi from the presenter must
    // use that field.
    instance.apiService = api;
  }

  public static void setTaskRepository(BasePresenter instance,
      TaskDao taskRepository) {
    instance.taskRepository = taskRepository;
  }

  public static void setTransactionRepository(BasePresenter instance,
      TransactionDao transactionRepository) {
    instance.transactionRepository = transactionRepository;
  }

  public static void setUserRepository(BasePresenter instance,
      UserDao userRepository) {
    // The UserDao is stored in apiaryRepository.
    instance.apiaryRepository = userRepository;
  }

  public static void setSession(BasePresenter instance, UserSession session) {
    // The session argument is kept in userSession.
    instance.userSession = session;
  }

  public static void setVetInspectionRepository(BasePresenter instance,
      VetInspectionDao vetInspectionRepository) {
    instance.vetInspectionRepository = vetInspectionRepository;
  }
}
