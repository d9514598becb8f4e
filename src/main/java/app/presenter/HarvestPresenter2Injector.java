/*
 * Static setters that assign each dependency to one HarvestPresenter2 field. The two harvest
 * setters cross over in naming, so follow the assignments rather than the names.
 */
package app.presenter;

import app.dao.ApiaryDao;
import app.dao.FrameRepository;
import app.dao.InspectionDao;
import app.dao.UserDao;
import app.network.api.EvvaRiaApi;
import app.util.UserSession;

public abstract class HarvestPresenter2Injector {
  public static void setApiaryRepository(HarvestPresenter2 instance,
      ApiaryDao apiaryRepository) {
    instance.apiaryRepository = apiaryRepository;
  }

  public static void setHarvestRepository(HarvestPresenter2 instance,
      FrameRepository harvestRepository) {
    // The FrameRepository passed to setHarvestRepository goes into frameRepository.
    instance.frameRepository = harvestRepository;
  }

  public static void setHarvestRepository2(HarvestPresenter2 instance,
      InspectionDao harvestRepository2) {
    // setHarvestRepository2 fills harvestRepository with the InspectionDao.
    instance.harvestRepository = harvestRepository2;
  }

  public static void setUseCase(HarvestPresenter2 instance, EvvaRiaApi useCase) {
    // useCase holds the EvvaRiaApi.
    instance.useCase = useCase;
  }

  public static void setModelRepository(HarvestPresenter2 instance,
      UserDao modelRepository) {
    instance.modelRepository = modelRepository;
  }

  public static void setSession(HarvestPresenter2 instance, UserSession session) {
    instance.session = session;
  }
}
