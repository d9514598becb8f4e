/*
 * Four static setters assign an ApiaryDao, a HiveDao, a TaskDao and a UserSession to
 * TaskListPresenter fields. Each is an independent overwrite, so the order does not matter.
 */
package app.presenter;

import app.dao.ApiaryDao;
import app.dao.HiveDao;
import app.dao.TaskDao;
import app.util.UserSession;

public abstract class TaskListPresenterInjector {
  public static void setApiaryRepository(TaskListPresenter instance,
      ApiaryDao apiaryRepository) {
    instance.apiaryRepository = apiaryRepository;
  }

  public static void setHiveRepository(TaskListPresenter instance,
      HiveDao hiveRepository) {
    instance.hiveRepository = hiveRepository;
  }

  public static void setTaskRepository(TaskListPresenter instance,
      TaskDao taskRepository) {
    instance.taskRepository = taskRepository;
  }

  public static void setSession(TaskListPresenter instance, UserSession session) {
    instance.session = session;
  }
}
