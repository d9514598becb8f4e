package app.intents;

import app.dao.TempUserDao;
import app.dao.UserDao;
import app.util.UserSession;

import com.supersonic.evvaria.activities.SplashActivity;

public abstract class SplashActivityFields {
	/**
	 * Despite the method name, this sets the tempUserDao field.
	 */
	public static void injectConfig(SplashActivity object, TempUserDao tempUserDao) {
		object.tempUserDao = tempUserDao;
	}
	/**
	 * Despite the method name, this sets the userDao field.
	 */
	public static void injectUpdater(SplashActivity object, UserDao userDao) {
		object.userDao = userDao;
	}
	public static void injectEventBus(SplashActivity object, UserSession userSession){
		object.userSession = userSession;
	}
}
