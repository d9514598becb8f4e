/*
 * Eight static setters supply an InspectionPresenter3 with DAOs, the EvvaRiaApi and a UserSession,
 * each through one direct assignment to a package-visible field. The setters are independent, so
 * no call order is needed. A second call for a field replaces the first, and null goes in
 * unchecked.
 */
package app.presenter;

import app.dao.ApiaryDao;
import app.dao.FamilyDao;
import app.dao.FrameRepository;
import app.dao.HiveDao;
import app.dao.InspectionDao2;
import app.dao.UserDao;
import app.network.api.EvvaRiaApi;
import app.util.UserSession;

/**
 * Names differ from types: families is a FamilyDao, reportStore is a FrameRepository, preferences
 * is a EvvaRiaApi and cacheStore is a UserDao.
 */
public abstract class InspectionPresenter3Injector {
  public static void setApiaryRepository(InspectionPresenter3 instance,
      ApiaryDao apiaryRepository) {
    // The ApiaryDao is written as given, so a null reaches the presenter unchanged.
    instance.apiaryRepository = apiaryRepository;
  }

  public static void setFamilies(InspectionPresenter3 instance, FamilyDao families) {
    instance.families = families;
  }

  public static void setReportStore(InspectionPresenter3 instance,
      FrameRepository reportStore) {
    instance.reportStore = reportStore;
  }

  public static void setHiveRepository(InspectionPresenter3 instance,
      HiveDao hiveRepository) {
    instance.hiveRepository = hiveRepository;
  }

  public static void setInspectionRepository(InspectionPresenter3 instance,
      InspectionDao2 inspectionRepository) {
    // inspectionRepository takes the InspectionDao2, and no InspectionDao is set on this
    // presenter.
    instance.inspectionRepository = inspectionRepository;
  }

  public static void setPreferences(InspectionPresenter3 instance,
      EvvaRiaApi preferences) {
    instance.preferences = preferences;
  }

  public static void setCacheStore(InspectionPresenter3 instance, UserDao cacheStore) {
    instance.cacheStore = cacheStore;
  }

  public static void setSession(InspectionPresenter3 instance, UserSession session) {
    // session holds the UserSession.
    instance.session = session;
  }
}
