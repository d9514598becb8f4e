/*
 * Four static setters write the dependencies of an InspectionPresenter2 directly into its fields,
 * in any order.
 */
package app.presenter;

import app.dao.ApiaryDao;
import app.dao.VetInspectionDao;
import app.network.api.EvvaRiaApi;
import app.util.UserSession;

public abstract class InspectionPresenter2Injector {
  public static void setApiaryStore(InspectionPresenter2 instance,
      ApiaryDao apiaryStore) {
    instance.apiaryStore = apiaryStore;
  }

  public static void setLogSink(InspectionPresenter2 instance, EvvaRiaApi logSink) {
    instance.logSink = logSink;
  }

  public static void setSettings(InspectionPresenter2 instance, UserSession settings) {
    instance.settings = settings;
  }

  public static void setInspectionStore(InspectionPresenter2 instance,
      VetInspectionDao inspectionStore) {
    // The VetInspectionDao is stored in inspectionStore2, not in a field named inspectionStore.
    instance.inspectionStore2 = inspectionStore;
  }
}
