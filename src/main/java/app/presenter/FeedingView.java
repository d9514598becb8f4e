/*
 * Every method has an empty default, so each screen implements only its own calls and the other
 * presenter's calls reach it as no-ops. onFeedingSaved passes back the saved Feeding, while
 * onFeedingsSubmitted and onFeedingRemoved carry nothing.
 */
package app.presenter;

import java.util.List;

import app.evvaria.dto.HiveFeeding;
import com.supersonic.evvaria.mvp.model.Feeding;

/**
 * The view of the feeding presenters: the group feeding screen (FeedingPresenter) shows the hives'
 * feedings and hears when they are submitted; the inspection's feeding form (FeedingPresenter2)
 * shows one feeding and hears when it is saved or removed. Each screen overrides its own calls.
 */
public interface FeedingView extends BaseViewContract {
  default void showHiveFeedings(List<HiveFeeding> feedings) {
  }

  default void onFeedingsSubmitted() {
  }

  default void showFeeding(Feeding feeding) {
  }

  default void onFeedingSaved(Feeding feeding) {
  }

  default void onFeedingRemoved() {
  }
}
