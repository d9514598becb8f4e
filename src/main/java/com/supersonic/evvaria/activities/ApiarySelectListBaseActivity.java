package com.supersonic.evvaria.activities;

import app.intents.ApiarySelectListActivityMembers;

import android.content.Context;

import components.ComponentProvider;
import contextaware.ContextAvailableListener;

/**
 * Injects ApiarySelectListActivity members once, when the context first becomes available.
 */
public abstract class ApiarySelectListBaseActivity extends BaseActivity {
   private boolean injected = false;

   /**
    * Registering in the constructor ensures injection happens before any later lifecycle callback.
    */
   ApiarySelectListBaseActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new ContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            ApiarySelectListBaseActivity.this.inject();
         }
      });
   }

   /**
    * Overrides the parent's inject; the flag stops a second injection, and the cast assumes this
    * is an ApiarySelectListActivity.
    */
   @Override
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ApiarySelectListActivityMembers)((ComponentProvider)components.ComponentHelper.cast(this)).generatedComponent()).injectMembers((ApiarySelectListActivity)components.ComponentHelper.cast(this));
      }

   }
}
