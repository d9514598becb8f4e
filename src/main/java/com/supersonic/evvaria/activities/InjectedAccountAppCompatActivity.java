package com.supersonic.evvaria.activities;

import app.intents.AccountActivityMembers;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentProvider;
import components.ComponentRoot;
import contextaware.ContextAvailableListener;
import managers.ActivityComponentHolder;
import managers.ActivityLifecycleHandle;

/**
 * Same lifecycle pattern as the other injected activities, but it injects AccountActivity members.
 */
public abstract class InjectedAccountAppCompatActivity extends AppCompatActivity implements ComponentProvider {
   private volatile ActivityComponentHolder componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;
   private ActivityLifecycleHandle lifecycleHandle;

   /**
    * Registering in the constructor means injection runs as soon as the context is available.
    */
   InjectedAccountAppCompatActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new ContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            InjectedAccountAppCompatActivity.this.inject();
         }
      });
   }

   /**
    * Without a ComponentRoot application, lifecycleHandle stays null and onDestroy skips clear().
    */
   private void initComponentHandle() {
      // The lifecycle handle receives the creation extras only when it asks for them
      if (this.getApplication() instanceof ComponentRoot && (this.lifecycleHandle = this.getComponentManager().getLifecycleHandle()).needsExtras()) {
         this.lifecycleHandle.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   public final ActivityComponentHolder getComponentManager() {
      // Created lazily with double-checked locking
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               // volatile on the field makes the fully built holder visible to threads that skip
               // the lock.
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   protected ActivityComponentHolder createComponentManager() {
      return new ActivityComponentHolder(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return factories.ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Injection happens once; the cast assumes this object is an AccountActivity.
    */
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((AccountActivityMembers)this.generatedComponent()).injectMembers((AccountActivity)components.ComponentHelper.cast(this));
      }

   }

   @Override
   protected void onCreate(Bundle bundle) {
      // Handle setup runs after super.onCreate has completed.
      super.onCreate(bundle);
      this.initComponentHandle();
   }

   @Override
   protected void onDestroy() {
      // The handle is cleared only if one was stored during onCreate.
      super.onDestroy();
      ActivityLifecycleHandle handle = this.lifecycleHandle;
      if (handle != null) {
         handle.clear();
      }

   }
}
