/*
 * One static setter storing a MessagePresenter in the presenter field of a MessageActivity.
 */
package app.intents;

import app.presenter.MessagePresenter;

import com.supersonic.evvaria.activities.MessageActivity;

public abstract class MessageActivityFields {
	public static void injectMessageService(MessageActivity object, MessagePresenter presenter){
        object.presenter = presenter;
    }
}
