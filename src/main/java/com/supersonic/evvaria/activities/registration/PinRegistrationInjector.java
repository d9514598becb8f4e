/*
 * Injects a PinRegistrationActivity when a context becomes available. The constructor's listener
 * calls injectMembers(). injectMembers() reads the activity's component as a RaceType and passes
 * the activity to it, once only.
 */
package com.supersonic.evvaria.activities.registration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import registration.injectors.RaceType;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PinRegistrationInjector extends BaseToolbarActivity {

    private boolean injected = false;

    PinRegistrationInjector() {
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
            // The flag is marked first, so a second or re-entrant call does nothing. The casts
            // throw ClassCastException unless the object is a PinRegistrationActivity implementing
            // GeneratedComponentManager.
            injected = true;
            ((RaceType) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PinRegistrationActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
