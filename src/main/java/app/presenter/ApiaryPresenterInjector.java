/*
 * Writes injected dependencies straight into the package-visible fields of an ApiaryPresenter, one
 * field per static setter. The setters share no state and can run in any order, and a later call
 * for the same field replaces the earlier value.
 */
package app.presenter;

import app.dao.ApiaryDao;
import app.dao.HiveDao;
import app.network.api.EvvaRiaApi;
import app.util.UserSession;

/**
 * Sets four fields; preferences here holds a EvvaRiaApi, not SharedPreferences.
 */
public abstract class ApiaryPresenterInjector {
  public static void setApiaryRepository(ApiaryPresenter instance,
      ApiaryDao apiaryRepository) {
    instance.apiaryRepository = apiaryRepository;
  }

  public static void setHiveRepository(ApiaryPresenter instance, HiveDao hiveRepository) {
    instance.hiveRepository = hiveRepository;
  }

  public static void setPreferences(ApiaryPresenter instance, EvvaRiaApi preferences) {
    instance.preferences = preferences;
  }

  public static void setSession(ApiaryPresenter instance, UserSession session) {
    instance.session = session;
  }
}
