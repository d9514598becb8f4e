package com.supersonic.evvaria.activities;

import app.intents.HiveDetailsActivityMembers;

import android.content.Context;

import components.ComponentProvider;
import contextaware.ContextAvailableListener;

/**
 * Injects HiveDetailsActivity members once, when the context first becomes available.
 */
public abstract class HiveDetailsBaseActivity extends BaseActivity {
   private boolean injected = false;

   /**
    * Registering in the constructor ensures injection happens before any later lifecycle callback.
    */
   HiveDetailsBaseActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new ContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiveDetailsBaseActivity.this.inject();
         }
      });
   }

   /**
    * Overrides the parent's inject; the flag stops a second injection, and the cast assumes this
    * is a HiveDetailsActivity.
    */
   @Override
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((HiveDetailsActivityMembers)((ComponentProvider)components.ComponentHelper.cast(this)).generatedComponent()).injectMembers((HiveDetailsActivity)components.ComponentHelper.cast(this));
      }

   }
}
