/*
 * Static setters that each write one dependency (shared preferences, an EvvaRiaApi, a UserDao or a
 * UserSession) straight into a field of a SettingsActivityInjectable, replacing any earlier value.
 * No argument is checked for null, so a null passed in is stored as is.
 */
package com.supersonic.evvaria.activities;

import android.content.SharedPreferences;

import app.network.api.EvvaRiaApi;
import app.dao.UserDao;
import app.util.UserSession;

public abstract class SettingsInjections {
   public static void injectPreferences( SettingsActivity.SettingsActivityInjectable instance,  SharedPreferences sharedPrefs) {
      instance.sharedPreferences = sharedPrefs;
   }

   /**
    * Despite the method name, this stores the EvvaRiaApi into evvaRiaApi.
    */
   public static void injectThemeProvider( SettingsActivity.SettingsActivityInjectable instance,  EvvaRiaApi evvaRiaApi) {
      // The api instance is written to appSettings, the only field this method touches.
      instance.appSettings = evvaRiaApi;
   }

   public static void injectRepository( SettingsActivity.SettingsActivityInjectable instance,  UserDao userDao) {
      instance.userRepository = userDao;
   }

   public static void injectSession( SettingsActivity.SettingsActivityInjectable instance,  UserSession userSession) {
      instance.userSession = userSession;
   }
}
