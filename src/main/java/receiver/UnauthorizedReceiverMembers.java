/*
 * BaseReceiver casts the application's component to this type to inject an
 * UnauthorizedBroadcastReceiver.
 */
package receiver;

import com.supersonic.evvaria.broadcast.UnauthorizedBroadcastReceiver;

public interface UnauthorizedReceiverMembers {
	/**
	 * Fills the fields of a receiver the system created; it does not create the receiver.
	 */
	void injectUnauthorizedBroadcastReceiver(UnauthorizedBroadcastReceiver instance);
}
