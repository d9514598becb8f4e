package com.supersonic.evvaria.activities;

import app.intents.VetInspectionListActivityMembers;

import android.content.Context;

import components.ComponentProvider;
import contextaware.ContextAvailableListener;

/**
 * Injects VetInspectionListActivity members once, when the context first becomes available.
 */
public abstract class VetInspectionListBaseActivity extends BaseActivity {
   private boolean injected = false;

   /**
    * Registering in the constructor ensures injection happens before any later lifecycle callback.
    */
   VetInspectionListBaseActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new ContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            VetInspectionListBaseActivity.this.inject();
         }
      });
   }

   /**
    * Overrides the parent's inject; the flag stops a second injection, and the cast assumes this
    * is a VetInspectionListActivity.
    */
   @Override
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((VetInspectionListActivityMembers)((ComponentProvider)components.ComponentHelper.cast(this)).generatedComponent()).injectMembers((VetInspectionListActivity)components.ComponentHelper.cast(this));
      }

   }
}
