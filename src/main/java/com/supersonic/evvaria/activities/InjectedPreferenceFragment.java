/*
 * Makes a PreferenceFragmentCompat a component owner that injects AccountSettingsFragment members
 * once on attach. Both onAttach overloads build a context wrapper around the host context and then
 * call inject(), which casts the component of a lazily created FragmentComponentManager to
 * AccountInjector. getContext() and onGetLayoutInflater hand out wrapped contexts, and the default
 * view-model factory is wrapped through DefaultViewModelFactories.
 */
package com.supersonic.evvaria.activities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectedPreferenceFragment extends PreferenceFragmentCompat implements GeneratedComponentManager<Object> {
   /**
    * Built once from the host context and kept; a later attach to a different activity fails the
    * check in onAttach.
    */
   private ContextWrapper contextWrapper;
   /**
    * Volatile so the unlocked read in getComponentManager sees a fully built manager.
    */
   private volatile FragmentComponentManager fragmentComponentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;
   /**
    * Holds the result of isFragmentGetContextFixDisabled; getContext() uses it to decide between
    * null and the wrapper when the host context is gone.
    */
   private boolean isHiltContext;

   /**
    * Builds nothing once a wrapper exists, and needs super.getContext() to be non-null, which is
    * why it is called after super.onAttach.
    */
   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final FragmentComponentManager getComponentManager() {
      // Created lazily with double-checked locking
      if (this.fragmentComponentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.fragmentComponentManager == null) {
               this.fragmentComponentManager = this.createComponentManager();
            }
         }
      }
      return this.fragmentComponentManager;
   }

   /**
    * Called at most once, under the lock; subclasses may override it.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // After detach super.getContext() is null: with the flag false this returns null, with it
      // true it returns the wrapper kept from attach.
      if (super.getContext() == null && !this.isHiltContext) {
         return null;
      }
      this.ensureContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * The flag limits injection to the first call; the casts throw ClassCastException unless the
    * component implements AccountInjector and this is an AccountSettingsFragment.
    */
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((AccountInjector)this.generatedComponent()).injectAccount((AccountActivity.AccountSettingsFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater( Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloning with a wrapped context gives views inflated by this fragment the fragment's
      // component context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // sameContext is false only when a wrapper already exists and belongs to another activity,
      // so a first attach always passes.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      // Fails with the given message when the fragment is reattached to a different activity.
      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // Fragment.onAttach(Context) forwards to onAttach(Activity) when hosted by an activity, so
      // both overloads can run for one attach; the null check and injected flag make the second
      // pass do nothing.
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }
}
