/*
 * The activity's injected fields stay unset until inject is called with that activity instance.
 */
package inspection.intents;

import com.supersonic.evvaria.activities.inspection.InspectionPhotoActivity;

/**
 * The activity component's entry point that fills InspectionPhotoActivity's injected fields.
 */
public interface InspectionPhotoContract {
	void inject(InspectionPhotoActivity instance);
}
