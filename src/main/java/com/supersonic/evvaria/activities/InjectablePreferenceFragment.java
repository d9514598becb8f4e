package com.supersonic.evvaria.activities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.h_2;

import l7.g_2;
import n7.c_2;
import n7.d_2;
import n7.e_2;

/**
 * Preference fragment that wraps its context, serves as its own component holder through q(), and
 * injects itself once on attach.
 */
public abstract class InjectablePreferenceFragment extends h_2 implements c_2 {
  private ContextWrapper contextWrapper;

  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // While detached, null is returned instead of the wrapper unless the flag read during
    // initialization turned this behavior off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  private void initializeContext() {
    // The wrapper is built only once; later attaches reuse it, which the check in
    // onAttach(Activity) depends on.
    if (contextWrapper == null) {
      contextWrapper = g_2.b(super.getContext(), /* fragment= */ this);
      // Flag is read at the same time the wrapper is first built, from the context current at that
      // moment.
      disableGetContextFix = h7.a_2.a(super.getContext());
    }
  }

  public final g_2 getComponentManager() {
    // Double-checked locking: the unlocked read skips the lock on every call, and the second check
    // under the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void inject() {
    // Both onAttach overloads call inject, so this guard keeps injection to a single run.
    if (!injected) {
      injected = true;
      ((SettingsInjector) q())
          .injectSettings((SettingsActivity.SettingsActivityInjectable) e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return k7.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context must be initialized before inject, since injection may read it through
    // getContext.
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflater is cloned over the fragment's wrapped context so inflated views see that context
    // rather than the plain one.
    return inflater.cloneInContext(g_2.c(inflater, /* fragment= */ this));
  }

  @Override
  public final Object q() {
    return getComponentManager().q();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment re-attached to a different activity is rejected.
    d_2.d(
        contextWrapper == null || g_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // Comes after the retained-fragment check so that the check compares against the wrapper from
    // the earlier attach.
    initializeContext();
    inject();
  }
}
