/*
 * Four independent static setters that write an ApiaryDao and three other dependencies into
 * CalendarPresenter fields whose names do not follow their types. Because each setter assigns
 * directly, the fields must stay accessible from this package, and each call replaces whatever the
 * field held.
 */
package app.presenter;

import app.dao.ApiaryDao;
import app.dao.InspectionDao;
import app.dao.UserDao;
import app.network.api.EvvaRiaApi;

/**
 * calendarRepository is an InspectionDao, resourceProvider is a EvvaRiaApi and reminderRepository
 * is a UserDao.
 */
public abstract class CalendarPresenterInjector {
  public static void setApiaryRepository(CalendarPresenter instance,
      ApiaryDao apiaryRepository) {
    instance.apiaryRepository = apiaryRepository;
  }

  public static void setCalendarRepository(CalendarPresenter instance,
      InspectionDao calendarRepository) {
    instance.calendarRepository = calendarRepository;
  }

  public static void setResourceProvider(CalendarPresenter instance,
      EvvaRiaApi resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void setReminderRepository(CalendarPresenter instance,
      UserDao reminderRepository) {
    instance.reminderRepository = reminderRepository;
  }
}
