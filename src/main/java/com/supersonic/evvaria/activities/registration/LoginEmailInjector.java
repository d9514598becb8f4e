/*
 * Injects a LoginEmailActivity once its context is attached, using the activity's component cast
 * to AuditListener. A listener registered in the constructor calls injectMembers(), and a flag
 * ensures only the first call does anything.
 */
package com.supersonic.evvaria.activities.registration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import registration.injectors.AuditListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LoginEmailInjector extends BaseToolbarActivity {
    private boolean injected = false;

    LoginEmailInjector() {
        registerOnContextAvailable();
    }

    private void registerOnContextAvailable() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    @Override
    protected void injectMembers() {
        if (!injected) {
            // Set before injecting so repeat calls return immediately. The unchecked casts require
            // a LoginEmailActivity that implements GeneratedComponentManager, or they throw
            // ClassCastException.
            injected = true;
            ((AuditListener) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((LoginEmailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
