/*
 * Adds one-time member injection to BaseActivity for ApiarySelectListActivity. The constructor
 * registers a context-available listener, and when the context arrives inject() reaches the
 * generated component by casting this activity to GeneratedComponentManager.
 */
package com.supersonic.evvaria.activities;

import app.intents.ApiarySelectListActivityMembers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ApiarySelectListBaseActivity extends BaseActivity {
   private boolean injected = false;

   ApiarySelectListBaseActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            ApiarySelectListBaseActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      // Only the first call injects; later calls find the flag set and do nothing.
      if (!this.injected) {
         // The casts throw ClassCastException unless the runtime object is an
         // ApiarySelectListActivity implementing GeneratedComponentManager.
         this.injected = true;
         ((ApiarySelectListActivityMembers)((GeneratedComponentManager<?>)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectApiarySelectListActivity((ApiarySelectListActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
