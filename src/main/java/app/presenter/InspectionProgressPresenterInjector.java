/*
 * Six static setters write the dependencies of an InspectionProgressPresenter straight into its
 * fields. Two setters target fields named after a different setter.
 */
package app.presenter;

import app.dao.FamilyDao;
import app.dao.HiveDao;
import app.dao.InspectionDao2;
import app.dao.QueenDao;
import app.network.api.EvvaRiaApi;
import app.util.UserSession;

/**
 * Field names differ from their types: syncQueue is a FamilyDao, syncClient is a QueenDao and
 * logSink is a EvvaRiaApi.
 */
public abstract class InspectionProgressPresenterInjector {
  public static void setSyncQueue(InspectionProgressPresenter instance,
      FamilyDao syncQueue) {
    // setSyncQueue stores the FamilyDao in syncClient, not in a field named syncQueue.
    instance.syncClient = syncQueue;
  }

  public static void setHiveStore(InspectionProgressPresenter instance,
      HiveDao hiveStore) {
    instance.hiveStore = hiveStore;
  }

  public static void setInspectionStore(InspectionProgressPresenter instance,
      InspectionDao2 inspectionStore) {
    instance.inspectionStore = inspectionStore;
  }

  public static void setSyncClient(InspectionProgressPresenter instance,
      QueenDao syncClient) {
    // setSyncClient stores the QueenDao in queenStore, so syncClient keeps the FamilyDao set
    // above.
    instance.queenStore = syncClient;
  }

  public static void setLogSink(InspectionProgressPresenter instance,
      EvvaRiaApi logSink) {
    instance.logSink = logSink;
  }

  public static void setSettings(InspectionProgressPresenter instance,
      UserSession settings) {
    instance.settings = settings;
  }
}
