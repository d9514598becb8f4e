package com.supersonic.evvaria.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.intents.SettingsActivityMembers;

import d.b_2;
import l7.a_2;
import l7.h_2;
import n7.c_2;
import n7.e_2;

/**
 * Activity that serves as its own component holder through q(), creating the component manager
 * lazily and injecting itself once on context availability.
 */
public abstract class InjectableAppCompatActivity extends AppCompatActivity implements c_2 {
  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private h_2 viewModelHolder;

  InjectableAppCompatActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void setupViewModelHolder() {
    // Only set up when the application type matches; otherwise viewModelHolder stays null and
    // onDestroy skips it.
    if (getApplication() instanceof n7.b_2) {
      viewModelHolder = getComponentManager().b();
      // Creation extras are supplied only when the holder reports it needs them.
      if (viewModelHolder.b()) {
        viewModelHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final a_2 getComponentManager() {
    // Double-checked locking: the unlocked read avoids synchronizing on every call, and the second
    // check under the lock stops two threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  protected void inject() {
    // Guard makes inject idempotent across repeated context callbacks.
    if (!injected) {
      injected = true;
      ((SettingsActivityMembers) this.q())
          .injectSettingsActivity((SettingsActivity) e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return k7.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so default view-model creation extras are available.
    setupViewModelHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application type check in setupViewModelHolder failed.
    if (viewModelHolder != null) {
      viewModelHolder.a();
    }
  }

  @Override
  public final Object q() {
    return getComponentManager().q();
  }
}
