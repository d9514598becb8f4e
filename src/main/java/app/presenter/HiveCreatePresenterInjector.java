/*
 * Six static setters fill a HiveCreatePresenter with its apiary, family, frame, hive and queen
 * DAOs and the UserSession, one direct field assignment each. None depends on another, so order
 * does not matter. A repeated call overwrites the field, and null is stored without a check.
 */
package app.presenter;

import app.dao.ApiaryDao;
import app.dao.FamilyDao;
import app.dao.FrameRepository;
import app.dao.HiveDao;
import app.dao.QueenDao;
import app.util.UserSession;

public abstract class HiveCreatePresenterInjector {
  public static void setApiaryRepository(HiveCreatePresenter instance,
      ApiaryDao apiaryRepository) {
    instance.apiaryRepository = apiaryRepository;
  }

  public static void setFamilyRepository(HiveCreatePresenter instance,
      FamilyDao familyRepository) {
    instance.familyRepository = familyRepository;
  }

  public static void setFrameRepository(HiveCreatePresenter instance,
      FrameRepository frameRepository) {
    instance.frameRepository = frameRepository;
  }

  public static void setHiveRepository(HiveCreatePresenter instance,
      HiveDao hiveRepository) {
    instance.hiveRepository = hiveRepository;
  }

  public static void setQueenRepository(HiveCreatePresenter instance,
      QueenDao queenRepository) {
    instance.queenRepository = queenRepository;
  }

  public static void setSession(HiveCreatePresenter instance, UserSession session) {
    instance.session = session;
  }
}
