/*
 * Injects a FeedingGroupActivity's dependencies once its context is attached. The constructor
 * registers a context listener whose callback calls inject(). inject() fetches the activity's
 * component as a FeedingGroupContract and passes the activity to it, behind a one-shot flag.
 */
package com.supersonic.evvaria.activities.grupaction;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.presenter.FeedingGroupContract;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FeedingGroupInjector extends GroupActionActivity {

    private boolean injected = false;

    FeedingGroupInjector() {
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
            // The flag is set before the inject call, so a repeat call, even a re-entrant one made
            // during injection, returns at once. If a cast below throws, the flag stays set and
            // nothing retries.
            injected = true;
            ((FeedingGroupContract) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((FeedingGroupActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
