package com.supersonic.evvaria.activities;

import app.intents.MessagesActivityMembers;

import android.content.Context;

import d.b_2;
import n7.c_2;
import n7.e_2;

/**
 * Injection happens once, when the context first becomes available, before any subclass lifecycle
 * code can use injected members.
 */
public abstract class MessagesActivityBase extends BaseActivity {
  private boolean injected = false;

  MessagesActivityBase() {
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

  @Override
  protected void inject() {
    // Guard keeps repeated context callbacks from injecting the same instance twice.
    if (!injected) {
      injected = true;
      ((MessagesActivityMembers) ((c_2) e_2.a(this)).q())
          .injectMessagesActivity((MessagesActivity) e_2.a(this));
    }
  }
}
