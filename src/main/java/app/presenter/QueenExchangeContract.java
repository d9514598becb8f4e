/*
 * The only method takes the concrete activity type, so no other group screen can be passed to it.
 */
package app.presenter;

import com.supersonic.evvaria.activities.grupaction.QueenExchangeGroupActivity;

/**
 * The activity component's entry point that fills QueenExchangeGroupActivity's injected fields.
 */
public interface QueenExchangeContract {
	void inject(QueenExchangeGroupActivity instance);
}
