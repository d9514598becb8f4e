/*
 * Injects an EmailRegistrationActivity once a context is attached to it. The constructor registers
 * a listener that calls injectMembers(). injectMembers() fetches the component as an
 * EmailRegistrationContract and injects the activity, guarded by a one-shot flag.
 */
package com.supersonic.evvaria.activities.registration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import registration.injectors.EmailRegistrationContract;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EmailRegistrationInjector extends BaseToolbarActivity {

    private boolean injected = false;

    EmailRegistrationInjector() {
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
            // The flag is marked before the inject call, so a re-entrant or repeated call is a
            // no-op. The casts throw ClassCastException unless the object is an
            // EmailRegistrationActivity implementing GeneratedComponentManager.
            injected = true;
            ((EmailRegistrationContract) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((EmailRegistrationActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
