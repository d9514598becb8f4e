/*
 * Injects an InspectionNewActivity's dependencies once its context is attached, using the
 * activity's component cast to DiffView. A listener added in the constructor calls inject(), and a
 * private flag limits the work to the first call.
 */
package com.supersonic.evvaria.activities.inspection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.supersonic.evvaria.activities.BaseActivity;
import inspection.intents.DiffView;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InspectionNewInjector extends BaseActivity {

    private boolean injected = false;

    InspectionNewInjector() {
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
            // Set before injecting, so any repeat call returns at once. The unchecked casts need
            // the object to be an InspectionNewActivity implementing GeneratedComponentManager.
            injected = true;
            ((DiffView) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((InspectionNewActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
