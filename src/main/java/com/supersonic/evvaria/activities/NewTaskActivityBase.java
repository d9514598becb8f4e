/*
 * Hooks one-time Dagger Hilt injection to context availability: a listener added in the
 * constructor calls inject for this NewTaskActivity.
 */
package com.supersonic.evvaria.activities;

import app.intents.NewTaskActivityMembers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NewTaskActivityBase extends BaseActivity {
  private boolean injected = false;

  NewTaskActivityBase() {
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
    // Checked and set first so only one injection ever happens; both casts require this to be a
    // NewTaskActivity implementing GeneratedComponentManager.
    if (!injected) {
      injected = true;
      ((NewTaskActivityMembers) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectNewTaskActivity((NewTaskActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
