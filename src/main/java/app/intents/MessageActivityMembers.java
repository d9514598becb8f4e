/*
 * Declares one void method that takes a MessageActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.MessageActivity;

public interface MessageActivityMembers {
	void injectMessageActivity(MessageActivity instance);
}
