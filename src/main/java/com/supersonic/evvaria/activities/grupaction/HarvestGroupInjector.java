/*
 * Injects a HarvestGroupActivity once a context is attached to it. A listener registered in the
 * constructor calls inject(). inject() reads the component as a HarvestGroupContract and injects
 * the activity, guarded by its own flag.
 */
package com.supersonic.evvaria.activities.grupaction;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.presenter.HarvestGroupContract;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HarvestGroupInjector extends GroupActionActivity  {

    private boolean injected = false;

    HarvestGroupInjector() {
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
            // Set first so any later call, including one from another registered listener, is a
            // no-op. The unchecked casts require the runtime object to be a HarvestGroupActivity
            // that implements GeneratedComponentManager.
            injected = true;
            ((HarvestGroupContract) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((HarvestGroupActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
