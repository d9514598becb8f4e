/*
 * Static setters that each assign one dependency to a package-visible field of a
 * CalendarPresenter2. They share nothing, so their order does not matter, and repeating one just
 * replaces the value.
 */
package app.presenter;

import app.dao.ApiaryDao;
import app.dao.HiveDao;
import app.dao.TaskDao;
import app.dao.UserDao;
import app.network.api.EvvaRiaApi;
import app.util.UserSession;

/**
 * useCase holds a EvvaRiaApi and modelRepository holds a UserDao; the other setters match their
 * types.
 */
public abstract class CalendarPresenter2Injector {
  public static void setApiaryRepository(CalendarPresenter2 instance,
      ApiaryDao apiaryRepository) {
    // Stores the ApiaryDao without a null check, so a null here reaches the presenter unchanged.
    instance.apiaryRepository = apiaryRepository;
  }

  public static void setHiveRepository(CalendarPresenter2 instance,
      HiveDao hiveRepository) {
    instance.hiveRepository = hiveRepository;
  }

  public static void setUseCase(CalendarPresenter2 instance, EvvaRiaApi useCase) {
    instance.useCase = useCase;
  }

  public static void setTaskRepository(CalendarPresenter2 instance,
      TaskDao taskRepository) {
    instance.taskRepository = taskRepository;
  }

  public static void setModelRepository(CalendarPresenter2 instance,
      UserDao modelRepository) {
    instance.modelRepository = modelRepository;
  }

  public static void setSession(CalendarPresenter2 instance, UserSession session) {
    instance.session = session;
  }
}
