/*
 * Injects a ReportActivity once a context is attached, using the activity's component cast to
 * ReportContract. The constructor registers the listener that calls inject(), and a private flag
 * confines the work to the first call.
 */
package com.supersonic.evvaria.activities.report;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.supersonic.evvaria.activities.BaseActivity;
import report.injectors.ReportContract;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ReportInjector extends BaseActivity {

    private boolean injected = false;

    ReportInjector() {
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
            // Marked before injecting so any repeat call is a no-op. Both unchecked casts throw
            // ClassCastException unless the object is a ReportActivity implementing
            // GeneratedComponentManager.
            injected = true;
            ((ReportContract) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).inject((ReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
