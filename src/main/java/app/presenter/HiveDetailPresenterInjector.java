/*
 * Three static setters store an ApiaryDao, a HiveDao and the EvvaRiaApi on a HiveDetailPresenter,
 * and the EvvaRiaApi lands in logSink.
 */
package app.presenter;

import app.dao.ApiaryDao;
import app.dao.HiveDao;
import app.network.api.EvvaRiaApi;

public abstract class HiveDetailPresenterInjector {
  public static void setApiaryStore(HiveDetailPresenter instance, ApiaryDao apiaryStore) {
    instance.apiaryStore = apiaryStore;
  }

  public static void setHiveStore(HiveDetailPresenter instance, HiveDao hiveStore) {
    instance.hiveStore = hiveStore;
  }

  public static void setLogSink(HiveDetailPresenter instance, EvvaRiaApi logSink) {
    instance.logSink = logSink;
  }
}
