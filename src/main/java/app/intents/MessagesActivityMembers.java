/*
 * Declares one void method that takes a MessagesActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.MessagesActivity;

public interface MessagesActivityMembers {
	void injectMessagesActivity(MessagesActivity instance);
}
