/*
 * Static setters that each write one dependency straight into a field of an ApiaryListPresenter,
 * so those fields must stay visible within the package. Each call overwrites its field, the calls
 * can come in any order, and a null argument is stored as is.
 */
package app.presenter;

import app.dao.ApiaryDao;
import app.dao.HiveDao;
import app.dao.UserDao;
import app.network.api.EvvaRiaApi;
import app.util.UserSession;

/**
 * auditRepository holds a EvvaRiaApi and inspectionRepository holds a UserDao, whatever their
 * names say.
 */
public abstract class ApiaryListPresenterInjector {
  public static void setApiaryRepository(ApiaryListPresenter instance,
      ApiaryDao apiaryRepository) {
    // A plain assignment with no null check, so a null here reaches the presenter unchanged.
    instance.apiaryRepository = apiaryRepository;
  }

  public static void setHiveRepository(ApiaryListPresenter instance,
      HiveDao hiveRepository) {
    instance.hiveRepository = hiveRepository;
  }

  public static void setAuditRepository(ApiaryListPresenter instance,
      EvvaRiaApi auditRepository) {
    instance.auditRepository = auditRepository;
  }

  public static void setInspectionRepository(ApiaryListPresenter instance,
      UserDao inspectionRepository) {
    instance.inspectionRepository = inspectionRepository;
  }

  public static void setUserSession(ApiaryListPresenter instance,
      UserSession userSession) {
    instance.userSession = userSession;
  }
}
