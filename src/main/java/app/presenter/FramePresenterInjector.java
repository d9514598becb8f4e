/*
 * Static setters that write seven dependencies into FramePresenter fields by direct assignment,
 * one field each. No setter reads another field, so any call order works, and calling one twice
 * keeps only the second value.
 */
package app.presenter;

import app.dao.ApiaryDao;
import app.dao.FamilyDao;
import app.dao.FrameRepository;
import app.dao.HiveDao;
import app.dao.InspectionDao2;
import app.network.api.EvvaRiaApi;
import app.util.UserSession;

/**
 * syncQueue holds a FamilyDao and logSink holds a EvvaRiaApi; keep each setter's argument type
 * when renaming.
 */
public abstract class FramePresenterInjector {
  public static void setApiaryStore(FramePresenter instance, ApiaryDao apiaryStore) {
    instance.apiaryStore = apiaryStore;
  }

  public static void setSyncQueue(FramePresenter instance, FamilyDao syncQueue) {
    instance.syncQueue = syncQueue;
  }

  public static void setFrameStore(FramePresenter instance, FrameRepository frameStore) {
    instance.frameStore = frameStore;
  }

  public static void setHiveStore(FramePresenter instance, HiveDao hiveStore) {
    instance.hiveStore = hiveStore;
  }

  public static void setInspectionStore(FramePresenter instance,
      InspectionDao2 inspectionStore) {
    // inspectionStore takes the InspectionDao2 variant, not InspectionDao.
    instance.inspectionStore = inspectionStore;
  }

  public static void setLogSink(FramePresenter instance, EvvaRiaApi logSink) {
    instance.logSink = logSink;
  }

  public static void setSettings(FramePresenter instance, UserSession settings) {
    // The UserSession ends up in settings.
    instance.settings = settings;
  }
}
