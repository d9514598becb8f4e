/*
 * Three static setters assign a HiveDao, the EvvaRiaApi and a UserSession to HiveTagPresenter
 * fields. Each is one overwrite, with no ordering between them.
 */
package app.presenter;

import app.dao.HiveDao;
import app.network.api.EvvaRiaApi;
import app.util.UserSession;

/**
 * The preferences field holds a EvvaRiaApi, not shared preferences.
 */
public abstract class HiveTagPresenterInjector {
  public static void setHiveRepository(HiveTagPresenter instance,
      HiveDao hiveRepository) {
    instance.hiveRepository = hiveRepository;
  }

  public static void setPreferences(HiveTagPresenter instance, EvvaRiaApi preferences) {
    instance.preferences = preferences;
  }

  public static void setSession(HiveTagPresenter instance, UserSession session) {
    instance.session = session;
  }
}
