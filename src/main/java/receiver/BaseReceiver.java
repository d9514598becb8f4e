/*
 * Injects a system-created receiver from the application's Hilt component, once per instance, from
 * onReceive. The volatile flag lets later broadcasts skip the lock; the second check inside the
 * lock keeps two concurrent first calls from injecting twice.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.supersonic.evvaria.broadcast.UnauthorizedBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the receiver from the application's component the first time it receives, before the
 * subclass handles the broadcast.
 */
public abstract class BaseReceiver extends BroadcastReceiver {
   private volatile boolean injected = false;
   private final Object injectedLock = new Object();

   @Override
   public void onReceive(Context context, Intent intent) {
      // A subclass overriding onReceive must call this first, or its injected fields stay unset.
      this.inject(context);
   }

   protected void inject(Context context) {
      if (!this.injected) {
         synchronized (this.injectedLock) {
            if (!this.injected) {
               ((UnauthorizedReceiverMembers) BroadcastReceiverComponentManager.generatedComponent(context))
                       .injectUnauthorizedBroadcastReceiver((UnauthorizedBroadcastReceiver) UnsafeCasts.unsafeCast(this));
               // Set only after injection returned, so an injection that throws is retried on the
               // next broadcast.
               this.injected = true;
            }
         }
      }
   }
}
