/*
 * One static setter that stores an ApiaryHivesPresenter in the presenter field of a
 * VetInspectionListActivity, unchanged.
 */
package app.intents;

import app.presenter.ApiaryHivesPresenter;

import com.supersonic.evvaria.activities.VetInspectionListActivity;

public abstract class VetInspectionListActivityFields {
	
	public static void injectInspectionService(VetInspectionListActivity object, ApiaryHivesPresenter presenter){
        object.presenter = presenter;
    }
	
}
