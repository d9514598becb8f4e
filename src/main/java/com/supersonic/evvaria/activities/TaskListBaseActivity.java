/*
 * Extends BaseActivity to inject TaskListActivity members once. The constructor registers a
 * context-available listener that calls inject(), which gets the generated component by casting
 * this activity to GeneratedComponentManager.
 */
package com.supersonic.evvaria.activities;

import app.intents.TaskListActivityMembers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TaskListBaseActivity extends BaseActivity {
   private boolean injected = false;

   TaskListBaseActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            TaskListBaseActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      // Once the flag is set, further calls return without injecting.
      if (!this.injected) {
         // Throws ClassCastException unless this is a TaskListActivity whose component implements
         // TaskListActivityMembers.
         this.injected = true;
         ((TaskListActivityMembers)((GeneratedComponentManager<?>)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTaskListActivity((TaskListActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
