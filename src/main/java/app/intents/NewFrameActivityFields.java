/*
 * Static setters storing a FrameCreatePresenter in presenter and a UserSession in sessionProvider
 * of a NewFrameActivity, each value kept as passed.
 */
package app.intents;

import app.presenter.FrameCreatePresenter;
import app.util.UserSession;

import com.supersonic.evvaria.activities.NewFrameActivity;

public abstract class NewFrameActivityFields {
	
	public  static void injectFrameService(NewFrameActivity object, FrameCreatePresenter presenter){
        object.presenter = presenter;
    }
	
	public  static void injectEventBus(NewFrameActivity object, UserSession userSession){
		object.sessionProvider = userSession;
	}
	
}
