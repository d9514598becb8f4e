/*
 * Extends BaseActivity to inject HiveHarvestActivity members a single time. The constructor
 * registers a context-available listener that calls inject(), which fetches the generated
 * component by casting this activity to GeneratedComponentManager.
 */
package com.supersonic.evvaria.activities;

import app.intents.HiveHarvestActivityMembers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiveHarvestBaseActivity extends BaseActivity {
   private boolean injected = false;

   HiveHarvestBaseActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiveHarvestBaseActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      // Later calls are no-ops once the flag is set.
      if (!this.injected) {
         // The cast to HiveHarvestActivity throws unless that is the real runtime type.
         this.injected = true;
         ((HiveHarvestActivityMembers)((GeneratedComponentManager<?>)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHiveHarvestActivity((HiveHarvestActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
