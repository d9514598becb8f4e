package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.speech.SpeechFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for InspectionFragment on top of SpeechFragment: wraps the
 * fragment's context for its component and injects the fragment once on
 * attach.
 */
public abstract class BaseHiltFragmentC extends SpeechFragment
        implements GeneratedComponentManager<Object> {

    /** Lazy-initialized component manager. */
    private volatile FragmentComponentManager componentManager;

    /** Object used for double-checked locking on componentManager. */
    private final Object componentLock = new Object();

    /** Guards the one-time inject() call. */
    private boolean injected = false;

    /** Component context wrapper, built once. */
    private ContextWrapper wrapperContext;

    /** Whether the Hilt getContext() fix is disabled for this fragment. */
    private boolean wrapperInitialized;

    // --------------------------------------------------------------------
    // Wrapper management
    // --------------------------------------------------------------------

    /**
     * Creates the ContextWrapper the first time it is needed.
     */
    private void ensureWrapper() {
        // The wrapper is built once and reused, so a later attach to another context keeps the
        // first wrapper; onAttach(Activity) checks this case.
        if (wrapperContext == null) {
            wrapperContext = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            // Read from the unwrapped context here, at the moment the wrapper is first built.
            wrapperInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // --------------------------------------------------------------------
    // Hilt lifecycle
    // --------------------------------------------------------------------

    /**
     * Returns the component manager, lazily created if needed.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once the
        // manager exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Runs at most once per fragment, because the second null check sits inside
                    // the lock.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment exactly once.
     */
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before binding runs, so a reentrant call during binding does not
            // bind twice.
            injected = true;
            inject();
        }
    }

    /**
     * Passes the fragment to its entry point on the app's fragment component
     * (InspectionFragmentBinder.bindInspectionFragment); InspectionFragment overrides it.
     */
    protected void inject() {
    }

    // --------------------------------------------------------------------
    // GeneratedComponentManager
    // --------------------------------------------------------------------

    @Override
    public final Object generatedComponent() {
        // Hands back the component held by the lazily created manager.
        return getComponentManager().generatedComponent();
    }

    // --------------------------------------------------------------------
    // ViewModel factory override
    // --------------------------------------------------------------------

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from the superclass, so the Hilt factory falls back to it.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    // --------------------------------------------------------------------
    // Fragment lifecycle hooks
    // --------------------------------------------------------------------

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null; unless the flag is set this returns null, as
        // a plain Fragment would.
        if (super.getContext() == null && !wrapperInitialized) {
            return null;
        }
        // Once past the check, callers always receive the component wrapper, never the raw
        // context.
        ensureWrapper();
        return wrapperContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper has to exist before binding, since binding may read getContext().
        ensureWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity fails here, because the wrapper from the first
        // attach would point at the old activity.
        Preconditions.checkState(
                wrapperContext == null
                        || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        ensureWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a new wrapper, so inflated views see the fragment
        // component.
        return result.cloneInContext(
                FragmentComponentManager.createContextWrapper(result, this));
    }
}
