/*
 * Contract for a component that fills a SettingsActivityInjectable's members.
 */
package com.supersonic.evvaria.activities;

public interface SettingsInjector {
   void injectSettings(SettingsActivity.SettingsActivityInjectable settings);
}
