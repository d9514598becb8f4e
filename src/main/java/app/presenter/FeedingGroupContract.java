/*
 * The only method takes the concrete activity, so other group screens cannot use it.
 */
package app.presenter;

import com.supersonic.evvaria.activities.grupaction.FeedingGroupActivity;

/**
 * The activity component's entry point that fills FeedingGroupActivity's injected fields.
 */
public interface FeedingGroupContract {
	void inject(FeedingGroupActivity instance);
}
