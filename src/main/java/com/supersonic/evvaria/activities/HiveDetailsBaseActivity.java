/*
 * Extends BaseActivity to inject HiveDetailsActivity members exactly once. A listener added in the
 * constructor calls inject() when the context becomes available, and inject() pulls the generated
 * component through the GeneratedComponentManager cast.
 */
package com.supersonic.evvaria.activities;

import app.intents.HiveDetailsActivityMembers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiveDetailsBaseActivity extends BaseActivity {
   private boolean injected = false;

   HiveDetailsBaseActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiveDetailsBaseActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      // Guards against repeat injection; only the first call does work.
      if (!this.injected) {
         // Needs the runtime type to be HiveDetailsActivity, or the cast throws.
         this.injected = true;
         ((HiveDetailsActivityMembers)((GeneratedComponentManager<?>)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHiveDetailsActivity((HiveDetailsActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
