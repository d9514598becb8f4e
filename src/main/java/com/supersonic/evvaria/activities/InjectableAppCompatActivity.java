/*
 * Gives an AppCompatActivity its own Hilt activity component, built lazily by getComponentManager
 * and shared by injection, the ViewModel factory and the saved-state holder. Injection runs once,
 * when the context becomes available, and casts the component to the SettingsActivity members
 * injector. onCreate then prepares the SavedStateHandleHolder, and onDestroy clears it.
 */
package com.supersonic.evvaria.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.intents.SettingsActivityMembers;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableAppCompatActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Stays null when the application is not a GeneratedComponentManagerHolder, which is why
   * onDestroy checks it.
   */
  private SavedStateHandleHolder viewModelHolder;

  InjectableAppCompatActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void setupViewModelHolder() {
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      viewModelHolder = getComponentManager().getSavedStateHandleHolder();
      // Creation extras are set only while the holder reports itself invalid.
      if (viewModelHolder.isInvalid()) {
        viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set first so a second context callback does nothing; the cast fails unless this object is
      // a SettingsActivity.
      injected = true;
      ((SettingsActivityMembers) this.generatedComponent())
          .injectSettingsActivity((SettingsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the framework default, which it receives as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupViewModelHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when setupViewModelHolder skipped it for another application class or onCreate never
    // ran.
    if (viewModelHolder != null) {
      viewModelHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
