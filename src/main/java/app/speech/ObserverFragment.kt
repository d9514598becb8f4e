/*
 * Ties a presenter to the fragment's lifecycle. onCreate adds the observer that
 * getLifecycleObserver returns, and every onResume, after the super call, calls
 * onLifecycleResumed.
 */
package app.speech

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

/**
 * A fragment whose lifecycle observer (its presenter) follows the fragment's lifecycle; it is told
 * each time the fragment resumes.
 */
abstract class ObserverFragment : Fragment() {

    abstract fun getLifecycleObserver(): LifecycleObserver

    abstract fun onLifecycleResumed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An observer added here still receives ON_CREATE and every later event.
        lifecycle.addObserver(getLifecycleObserver())
    }

    override fun onResume() {
        super.onResume()
        onLifecycleResumed()
    }
}
