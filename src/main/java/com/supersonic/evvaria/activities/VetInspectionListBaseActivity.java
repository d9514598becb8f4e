/*
 * Extends BaseActivity to inject VetInspectionListActivity members a single time. A listener
 * registered in the constructor calls inject() when the context becomes available, and inject()
 * reaches the generated component through a GeneratedComponentManager cast.
 */
package com.supersonic.evvaria.activities;

import app.intents.VetInspectionListActivityMembers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class VetInspectionListBaseActivity extends BaseActivity {
   private boolean injected = false;

   VetInspectionListBaseActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            VetInspectionListBaseActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      // Only the first call injects; repeat calls see the flag and skip.
      if (!this.injected) {
         // Both casts must hold: this must be a VetInspectionListActivity, and its component must
         // implement VetInspectionListActivityMembers.
         this.injected = true;
         ((VetInspectionListActivityMembers)((GeneratedComponentManager<?>)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectVetInspectionListActivity((VetInspectionListActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
