/*
 * Makes an AppCompatActivity own a lazily built ActivityComponentManager and injects
 * AccountActivity members once, when the context becomes available after construction. onCreate
 * links a SavedStateHandleHolder from the manager and, if it reports invalid, gives it the default
 * view-model creation extras; onDestroy clears it. The default view-model factory is wrapped
 * through DefaultViewModelFactories, and generatedComponent() forwards to the manager so inject()
 * can cast the result to AccountActivityMembers.
 */
package com.supersonic.evvaria.activities;

import app.intents.AccountActivityMembers;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectedAccountAppCompatActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
   /**
    * Volatile so a thread that reads it non-null outside the lock sees a fully built manager.
    */
   private volatile ActivityComponentManager componentManager;
   /**
    * Guards only the one-time creation of the manager.
    */
   private final Object componentLock = new Object();
   private boolean injected = false;
   /**
    * Stays null unless onCreate ran with an application that is a GeneratedComponentManagerHolder,
    * which is why onDestroy checks it.
    */
   private SavedStateHandleHolder lifecycleHandle;

   InjectedAccountAppCompatActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            InjectedAccountAppCompatActivity.this.inject();
         }
      });
   }

   /**
    * Because of the short-circuit, the holder is fetched and assigned only when the application is
    * a GeneratedComponentManagerHolder.
    */
   private void initComponentHandle() {
      // The lifecycle handle receives the creation extras only when it asks for them
      if (this.getApplication() instanceof GeneratedComponentManagerHolder && (this.lifecycleHandle = this.getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
         this.lifecycleHandle.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   public final ActivityComponentManager getComponentManager() {
      // Created lazily with double-checked locking
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   /**
    * Called at most once per activity, under the lock; subclasses may override it to supply a
    * different manager.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * The flag limits injection to the first call; the casts throw ClassCastException unless this
    * is an AccountActivity and the component implements AccountActivityMembers.
    */
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((AccountActivityMembers)this.generatedComponent()).injectAccountActivity((AccountActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   protected void onCreate(Bundle bundle) {
      // ComponentActivity dispatches context availability during its onCreate, so inject() has
      // already run when the handle is set up next.
      super.onCreate(bundle);
      this.initComponentHandle();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Copied to a local so the null check and clear() act on the same reference.
      SavedStateHandleHolder handle = this.lifecycleHandle;
      if (handle != null) {
         handle.clear();
      }

   }
}
