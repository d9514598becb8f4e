/*
 * Three static setters hand a HiveEditPresenter2 its HiveDao, EvvaRiaApi and UserSession by direct
 * field writes, in any order, with null passed through unchanged.
 */
package app.presenter;

import app.dao.HiveDao;
import app.network.api.EvvaRiaApi;
import app.util.UserSession;

/**
 * auditRepository holds a EvvaRiaApi; each setter overwrites its field.
 */
public abstract class HiveEditPresenter2Injector {
  public static void setHiveRepository(HiveEditPresenter2 instance,
      HiveDao hiveRepository) {
    instance.hiveRepository = hiveRepository;
  }

  public static void setAuditRepository(HiveEditPresenter2 instance,
      EvvaRiaApi auditRepository) {
    instance.auditRepository = auditRepository;
  }

  public static void setUserSession(HiveEditPresenter2 instance,
      UserSession userSession) {
    instance.userSession = userSession;
  }
}
