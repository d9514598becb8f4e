/*
 * Injects a QueenExchangeGroupActivity once a context becomes available. The constructor's
 * listener calls inject(). inject() obtains the component as a QueenExchangeContract and hands it
 * the activity, only on the first call.
 */
package com.supersonic.evvaria.activities.grupaction;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.presenter.QueenExchangeContract;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class QueenExchangeGroupInjector extends GroupActionActivity {

    private boolean injected = false;

    QueenExchangeGroupInjector() {
        registerOnContextAvailable();
    }

    private void registerOnContextAvailable() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The flag is set before the inject call, so a second call returns at once. Both casts
            // are unchecked and throw ClassCastException unless the object is a
            // QueenExchangeGroupActivity implementing GeneratedComponentManager.
            injected = true;
            ((QueenExchangeContract) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((QueenExchangeGroupActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
