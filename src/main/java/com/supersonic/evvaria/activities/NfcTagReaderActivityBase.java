/*
 * Ties Dagger Hilt injection of an NfcTagReaderActivity to context availability: the constructor
 * registers a listener, and its callback calls inject.
 */
package com.supersonic.evvaria.activities;

import app.intents.NfcTagReaderActivityMembers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NfcTagReaderActivityBase extends BaseActivity {
  private boolean injected = false;

  NfcTagReaderActivityBase() {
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

  @Override
  protected void inject() {
    // Setting the flag first keeps injection to a single run; both casts need this object to be an
    // NfcTagReaderActivity implementing GeneratedComponentManager.
    if (!injected) {
      injected = true;
      ((NfcTagReaderActivityMembers) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectNfcTagReaderActivity((NfcTagReaderActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
