package app.intents;

import app.dao.TempUserDao;
import app.dao.UserDao;
import app.util.UserSession;

import com.supersonic.evvaria.activities.SplashActivity;

public abstract class SplashActivityFields {
	/**
	 * Despite the method name, this sets the inspectionRepository field (the TempUserDao).
	 */
	public static void injectConfig(SplashActivity object, TempUserDao tempUserDao) {
		object.inspectionRepository = tempUserDao;
	}
	/**
	 * Despite the method name, this sets the userRepository field (the UserDao).
	 */
	public static void injectUpdater(SplashActivity object, UserDao userDao) {
		object.userRepository = userDao;
	}
	public static void injectEventBus(SplashActivity object, UserSession userSession){
		object.userSession = userSession;
	}
}
