/*
 * Gives the initial registration activity a per-activity component and injects it once a context
 * is attached. One lazily built ActivityComponentManager backs injectMembers(),
 * generatedComponent() and the saved-state setup. The listener runs injectMembers() inside
 * super.onCreate, which creates the manager. onCreate then hands its SavedStateHandleHolder the
 * view model extras, and onDestroy clears the holder. The view model factory is routed through the
 * component.
 */
package com.supersonic.evvaria.activities.registration;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import registration.injectors.InitialContract;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InitialInjector extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, because getComponentManager() reads it without the lock and must not observe a
     * partly built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set only when the application is a GeneratedComponentManagerHolder, otherwise it stays null
     * and onDestroy skips it.
     */
    private SavedStateHandleHolder lifecycleHelper;

    private boolean injected = false;

    InitialInjector() { registerOnContextAvailable(); }

    private void registerOnContextAvailable() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }
    // Hands the view model creation extras to a freshly created saved state holder.
    private void setupSavedState() {
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
            if (lifecycleHelper.isInvalid()) {
                lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory for the manager, run at most once per instance under componentLock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag is set before the cast. The component must be an InitialContract and the object an
     * InitialActivity, or a ClassCastException is thrown and no retry follows.
     */
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((InitialContract) generatedComponent()).inject((InitialActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models come from this activity's component, with
        // the default factory kept as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate, which has already dispatched the context listener and
        // created the manager.
        setupSavedState();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHelper != null) {
            lifecycleHelper.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
