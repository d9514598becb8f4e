package com.supersonic.evvaria.activities;

import app.intents.HiveHarvestActivityMembers;

import android.content.Context;

import components.ComponentProvider;
import contextaware.ContextAvailableListener;

/**
 * Injects HiveHarvestActivity members once, when the context first becomes available.
 */
public abstract class HiveHarvestBaseActivity extends BaseActivity {
   private boolean injected = false;

   /**
    * Registering in the constructor ensures injection happens before any later lifecycle callback.
    */
   HiveHarvestBaseActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new ContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiveHarvestBaseActivity.this.inject();
         }
      });
   }

   /**
    * Overrides the parent's inject; the flag stops a second injection, and the cast assumes this
    * is a HiveHarvestActivity.
    */
   @Override
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((HiveHarvestActivityMembers)((ComponentProvider)components.ComponentHelper.cast(this)).generatedComponent()).injectMembers((HiveHarvestActivity)components.ComponentHelper.cast(this));
      }

   }
}
