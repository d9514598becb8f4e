/*
 * Static setters that store SharedPreferences and a UserSession into fields of an
 * AccountSettingsFragment, each overwriting any earlier value without checking for null.
 */
package com.supersonic.evvaria.activities;

import android.content.SharedPreferences;

import app.util.UserSession;

public abstract class AccountInjections {
   public static void injectPreferences( AccountActivity.AccountSettingsFragment instance,  SharedPreferences sharedPrefs) {
      instance.sharedPrefs = sharedPrefs;
   }

   public static void injectSession( AccountActivity.AccountSettingsFragment instance,  UserSession userManager) {
      instance.userManager = userManager;
   }
}
