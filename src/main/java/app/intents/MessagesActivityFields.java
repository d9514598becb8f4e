/*
 * One static setter storing a MessagesPresenter in the presenter field of a MessagesActivity.
 */
package app.intents;

import app.presenter.MessagesPresenter;

import com.supersonic.evvaria.activities.MessagesActivity;

public abstract class MessagesActivityFields {
	
	public static void injectMessagesService(MessagesActivity object, MessagesPresenter presenter) {
		object.presenter = presenter;
	}
}
