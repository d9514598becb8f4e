/*
 * Static setters that write six dependencies into HiveInspectionsPresenter fields. Two of them
 * store into fields named unlike the setter.
 */
package app.presenter;

import app.dao.ApiaryDao;
import app.dao.HiveDao;
import app.dao.InspectionDao2;
import app.dao.QueenDao;
import app.network.api.EvvaRiaApi;
import app.util.UserSession;

/**
 * syncClient holds a QueenDao and logSink holds a EvvaRiaApi, whatever their names say.
 */
public abstract class HiveInspectionsPresenterInjector {
  public static void setApiaryStore(HiveInspectionsPresenter instance,
      ApiaryDao apiaryStore) {
    instance.apiaryStore = apiaryStore;
  }

  public static void setHiveStore(HiveInspectionsPresenter instance, HiveDao hiveStore) {
    instance.hiveStore = hiveStore;
  }

  public static void setInspectionStore(HiveInspectionsPresenter instance,
      InspectionDao2 inspectionStore) {
    // The InspectionDao2 from setInspectionStore is stored in nodeStore.
    instance.nodeStore = inspectionStore;
  }

  public static void setSyncClient(HiveInspectionsPresenter instance,
      QueenDao syncClient) {
    // setSyncClient puts the QueenDao into queenStore, and no field named syncClient is written
    // here.
    instance.queenStore = syncClient;
  }

  public static void setLogSink(HiveInspectionsPresenter instance, EvvaRiaApi logSink) {
    // logSink gets the EvvaRiaApi.
    instance.logSink = logSink;
  }

  public static void setSettings(HiveInspectionsPresenter instance,
      UserSession settings) {
    instance.settings = settings;
  }
}
