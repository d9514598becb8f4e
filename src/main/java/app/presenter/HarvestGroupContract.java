/*
 * The only method takes the concrete activity type, so no other screen can be passed.
 */
package app.presenter;

import com.supersonic.evvaria.activities.grupaction.HarvestGroupActivity;

/**
 * The activity component's entry point that fills HarvestGroupActivity's injected fields.
 */
public interface HarvestGroupContract {
	void inject(HarvestGroupActivity instance);
}
