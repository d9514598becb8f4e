/*
 * Calling inject with the activity sets its injected fields, so the activity must call it before
 * reading them.
 */
package inspection.intents;

import com.supersonic.evvaria.activities.inspection.InspectionNewActivity;

/**
 * The activity component's entry point that fills InspectionNewActivity's injected fields.
 */
public interface DiffView {
	void inject(InspectionNewActivity instance);
}
