/*
 * Static setters that write a BeeDatabase, an EvvaRiaApi and a UserSession into public
 * AccountActivity fields, each storing its argument as given, null included.
 */
package app.intents;

import app.network.api.EvvaRiaApi;
import app.util.UserSession;

import com.supersonic.evvaria.activities.AccountActivity;
import com.supersonic.evvaria.database.BeeDatabase;

public abstract class AccountActivityFields {
	public static void injectDatabase(AccountActivity object, BeeDatabase database) {
		object.database = database;
	}
	public static void injectAccountRepository(
			AccountActivity object, EvvaRiaApi accountRepositoryLogic) {
		object.repository = accountRepositoryLogic;
	}
	public static void injectEventBus(AccountActivity object, UserSession userSession){
		// The UserSession is stored in userManager.
		object.userManager = userSession;
	}
}
