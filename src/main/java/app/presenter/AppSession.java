/*
 * The only method takes the concrete activity type, so no other activity can be passed.
 */
package app.presenter;

import com.supersonic.evvaria.activities.grupaction.MedicineGroupActivity;

/**
 * The activity component's entry point that fills MedicineGroupActivity's injected fields.
 */
public interface AppSession {
	void inject(MedicineGroupActivity instance);
}
