/*
 * Makes the application the holder of the root component. The manager builds AppComponent from
 * this Context the first time generatedComponent is asked for, and onCreate then injects the
 * application through it.
 */
package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.supersonic.evvaria.BeeAppliaction;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Owns the app's dependency graph and injects the application before its own onCreate code runs,
 * so BeeAppliaction can use its fields right after calling super.onCreate().
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> DaggerAppComponent.factory().create(this));

    private boolean injected = false;

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // The flag keeps a second onCreate call from injecting again; the cast requires this
        // object to be a BeeAppliaction.
        if (!injected) {
            injected = true;
            ((AppComponent) generatedComponent()).injectBeeAppliaction((BeeAppliaction) this);
        }
        super.onCreate();
    }
}
