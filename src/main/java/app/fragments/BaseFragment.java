/*
 * Combines Hilt's fragment setup with MVP and voice input for the app's fragments. On attach it
 * builds one component-backed context wrapper, then calls inject() once. getContext and the layout
 * inflater hand out that wrapper, so injection and inflated views see the fragment component.
 * onResume attaches the presenter from getPresenter, registers it as a lifecycle observer and
 * calls refreshLordavik. Voice input runs requestAudioPermission, then startVoiceInput, then
 * onActivityResult, which passes the first result to onTextRecognized. showError turns errors into
 * a toast while a context exists.
 */
package app.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.presenter.BasePresenter2;
import app.presenter.BaseViewContract;
import com.supersonic.evvaria.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base of the app's MVP fragments: the Hilt fragment body (a component of its own under the
 * activity's, built on attach), the presenter attached while the fragment is resumed, and a
 * default loading and error display. A fragment with injected members overrides inject() and
 * passes itself to its entry point on the fragment component.
 */
public abstract class BaseFragment extends Fragment
        implements GeneratedComponentManager<Object>, BaseViewContract {

    /** Request code of the microphone permission and of the speech recognizer. */
    private static final int VOICE_REQUEST = 71;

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
            // Uses super.getContext() because this class's getContext calls ensureWrapper, which
            // would recurse while wrapperContext is still null.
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
        // Protected so a subclass can supply its own manager; getComponentManager calls it at most
        // once.
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment exactly once.
     */
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before inject runs, so a reentrant call during injection does not
            // inject twice.
            injected = true;
            // Both onAttach overloads call injectOnce; the injected flag makes only the first of
            // them actually inject.
            inject();
        }
    }

    /**
     * Injects the fragment's members through its entry point; fragments without any keep this.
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
            // With the flag off, this gives null before attach and again after detach, even though
            // a wrapper was built earlier. No wrapper is ever built around a null base context.
            // With the flag set, the earlier wrapper keeps being returned after detach.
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
        // The wrapper has to exist before injection, since injection may read getContext().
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

    // --------------------------------------------------------------------
    // MVP
    // --------------------------------------------------------------------

    /**
     * The fragment's presenter, or null when it has none.
     */
    @SuppressWarnings("rawtypes")
    public BasePresenter2 getPresenter() {
        // Subclasses with a presenter override this; the default null makes onResume skip the
        // attach and observer steps.
        return null;
    }

    /**
     * Attaches this fragment to its presenter each time it resumes (the presenter lets go of it on
     * pause), then reloads what it shows.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onResume() {
        super.onResume();
        // The raw presenter is treated as BasePresenter2<Object>, so attachView accepts this
        // fragment without a checked cast.
        BasePresenter2<Object> presenter = getPresenter();
        if (presenter != null) {
            // attachView runs first, so the view is already attached when addObserver replays the
            // earlier lifecycle events to the presenter.
            presenter.attachView(this);
            // This runs on every resume; the lifecycle keeps one entry per observer, so adding the
            // same presenter again is ignored.
            getLifecycle().addObserver(presenter);
        }
        // Runs on every resume after the presenter step, whether or not a presenter exists.
        refreshLordavik();
    }

    /**
     * Reloads the fragment's list; called on every resume.
     */
    public void refreshLordavik() {
    }

    /** Runs a failed load again. */
    public void onRetry() {
    }

    /** A choice that needs nothing done. */
    public void onNoOp() {
    }

    /** Asks for the microphone, for the voice input of a form's notes. */
    public void requestAudioPermission() {
        // Uses the fragment's own requestPermissions, so the answer goes to this fragment's
        // onRequestPermissionsResult under VOICE_REQUEST.
        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, VOICE_REQUEST);
    }

    /** Starts the system's speech recognizer; what it heard comes back to onTextRecognized. */
    public void startVoiceInput() {
        // Asks for the free-form language model, which suits dictated notes rather than short
        // search phrases.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            // The recognizer's answer comes back through onActivityResult with VOICE_REQUEST as
            // its request code.
            startActivityForResult(intent, VOICE_REQUEST);
        } catch (ActivityNotFoundException e) {
            // On a device with no speech recognizer, the exception is shown as a toast instead of
            // crashing the fragment.
            showError(e);
        }
    }

    /** The text the speech recognizer heard. */
    public void onTextRecognized(String recognizedData) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for VOICE_REQUEST counts; a cancelled result, another request
        // code or a null intent is ignored.
        if (requestCode == VOICE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            // The extra is null when the recognizer sent no results; the next check covers that
            // and an empty list.
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                // Only the first result is passed on; any alternatives after it are dropped.
                onTextRecognized(results.get(0));
            }
        }
    }

    /**
     * The loading hooks do nothing by default; a subclass that shows progress overrides both.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(Throwable th) {
        // Only while attached: a late error after the fragment left its activity shows nothing.
        if (getContext() != null) {
            String message = th.getMessage();
            // A throwable built without a message falls back to the default_error string.
            Toast.makeText(getContext(), message != null ? message : getString(R.string.default_error),
                    Toast.LENGTH_LONG).show();
        }
    }
}
