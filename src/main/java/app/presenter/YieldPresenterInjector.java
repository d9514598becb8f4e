/*
 * Five static setters push the dependencies of a YieldPresenter into its fields with one direct
 * assignment each. They share no state, so any call order works, and a later call replaces the
 * value.
 */
package app.presenter;

import app.dao.ApiaryDao;
import app.dao.InspectionDao;
import app.dao.UserDao;
import app.network.api.EvvaRiaApi;
import app.util.UserSession;

/**
 * weightRepository is an InspectionDao, hiveStatsRepository is a EvvaRiaApi and harvestRepository
 * is a UserDao.
 */
public abstract class YieldPresenterInjector {
  public static void setApiaryRepository(YieldPresenter instance,
      ApiaryDao apiaryRepository) {
    instance.apiaryRepository = apiaryRepository;
  }

  public static void setWeightRepository(YieldPresenter instance,
      InspectionDao weightRepository) {
    instance.weightRepository = weightRepository;
  }

  public static void setHiveStatsRepository(YieldPresenter instance,
      EvvaRiaApi hiveStatsRepository) {
    instance.hiveStatsRepository = hiveStatsRepository;
  }

  public static void setHarvestRepository(YieldPresenter instance,
      UserDao harvestRepository) {
    instance.harvestRepository = harvestRepository;
  }

  public static void setUserSession(YieldPresenter instance, UserSession userSession) {
    // The UserSession is stored without a null check.
    instance.userSession = userSession;
  }
}
