/*
 * Injects a GroupActionActivity's dependencies through its component, cast to GroupActionContract.
 * The constructor registers a listener, and the listener calls inject() once the context is
 * attached. Only the first call to inject() does any work.
 */
package com.supersonic.evvaria.activities.grupaction;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.presenter.GroupActionContract;
import com.supersonic.evvaria.activities.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GroupActionInjector extends BaseActivity {

    private boolean injected = false;

    /**
     * Runs during construction, so the listener is in place before any context can become
     * available.
     */
    GroupActionInjector() {
        registerOnContextAvailable();
    }

    // Injects the activity as soon as a context is attached.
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
            // Both casts below are unchecked. The runtime object must implement
            // GeneratedComponentManager and be a GroupActionActivity, or a ClassCastException is
            // thrown. The flag is already set at that point, so the injection is not retried.
            injected = true;
            ((GroupActionContract) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((GroupActionActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
