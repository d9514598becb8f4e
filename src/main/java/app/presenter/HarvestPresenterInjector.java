/*
 * Four static setters copy an ApiaryDao, an InspectionDao, a HiveDao and a UserSession into
 * HarvestPresenter fields. Each is one plain assignment, so the order is free and a later call
 * wins.
 */
package app.presenter;

import app.dao.ApiaryDao;
import app.dao.HiveDao;
import app.dao.InspectionDao;
import app.util.UserSession;

public abstract class HarvestPresenterInjector {
  public static void setApiaryRepository(HarvestPresenter instance,
      ApiaryDao apiaryRepository) {
    instance.apiaryRepository = apiaryRepository;
  }

  public static void setHarvestRepository(HarvestPresenter instance,
      InspectionDao harvestRepository) {
    // harvestRepository is the InspectionDao.
    instance.harvestRepository = harvestRepository;
  }

  public static void setHiveRepository(HarvestPresenter instance,
      HiveDao hiveRepository) {
    instance.hiveRepository = hiveRepository;
  }

  public static void setUserSession(HarvestPresenter instance,
      UserSession userSession) {
    instance.userSession = userSession;
  }
}
