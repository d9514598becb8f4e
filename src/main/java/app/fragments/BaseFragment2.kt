/*
 * Abstract form fragment that leaves validate and applyInspection to its subclass and injects
 * itself through FeedingFragmentBinder.
 */
package app.fragments

import java.util.Date

/**
 * Base of the feeding form: a form that checks its fields and stores what it shows under an
 * inspection.
 */
abstract class BaseFragment2 : BaseFragment() {

    abstract fun validate(): Boolean

    abstract fun applyInspection(inspectionId: String?, date: Date?)

    /**
     * The cast fails for any subclass other than FeedingFragment.
     */
    override fun inject() {
        (generatedComponent() as FeedingFragmentBinder).bindFeedingFragment(this as FeedingFragment)
    }
}
