/*
 * Extends BaseActivity so that DashboardActivity members are injected once, triggered by a
 * context-available listener registered in the constructor, through the component this activity
 * exposes as a GeneratedComponentManager.
 */
package com.supersonic.evvaria.activities;

import app.intents.DashboardActivityMembers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DashboardBaseActivity extends BaseActivity {
   private boolean injected = false;

   DashboardBaseActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            DashboardBaseActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      // The flag keeps a second call from injecting again.
      if (!this.injected) {
         // Fails with ClassCastException unless this object is a DashboardActivity and its
         // component implements DashboardActivityMembers.
         this.injected = true;
         ((DashboardActivityMembers)((GeneratedComponentManager<?>)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDashboardActivity((DashboardActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
