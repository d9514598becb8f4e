/*
 * Contract InjectedPreferenceFragment casts its generated component to for injection.
 */
package com.supersonic.evvaria.activities;

public interface AccountInjector {
   void injectAccount(AccountActivity.AccountSettingsFragment fragment);
}
