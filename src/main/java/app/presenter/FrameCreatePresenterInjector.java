package app.presenter;

import app.dao.ApiaryDao;
import app.dao.FrameRepository;
import app.network.api.EvvaRiaApi;
import app.util.UserSession;

/**
 * Setter names match the field names, not the types: logSink holds a EvvaRiaApi and settings
 * holds a UserSession.
 */
public abstract class FrameCreatePresenterInjector {
  public static void setApiaryStore(FrameCreatePresenter instance,
      ApiaryDao apiaryStore) {
    instance.apiaryStore = apiaryStore;
  }

  public static void setFrameStore(FrameCreatePresenter instance,
      FrameRepository frameStore) {
    instance.frameStore = frameStore;
  }

  public static void setLogSink(FrameCreatePresenter instance, EvvaRiaApi logSink) {
    instance.logSink = logSink;
  }

  public static void setSettings(FrameCreatePresenter instance, UserSession settings) {
    instance.settings = settings;
  }
}
