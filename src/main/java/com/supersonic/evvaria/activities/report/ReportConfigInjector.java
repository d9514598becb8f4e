/*
 * Injects a ReportConfigActivity's dependencies once its context is attached. A listener added in
 * the constructor calls inject(). inject() fetches the component as a ReportConfigContract and
 * injects the activity, with a flag that makes later calls no-ops.
 */
package com.supersonic.evvaria.activities.report;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.supersonic.evvaria.activities.BaseActivity;
import report.injectors.ReportConfigContract;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ReportConfigInjector extends BaseActivity {

    private boolean injected = false;

    ReportConfigInjector() {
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
            // Set before the casts and inject call, so a re-entrant call returns at once and a
            // failed cast is not retried. The object must be a ReportConfigActivity implementing
            // GeneratedComponentManager.
            injected = true;
            ((ReportConfigContract) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .inject((ReportConfigActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
