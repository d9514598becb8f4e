/*
 * Abstract fragment declaring two hooks; it keeps BaseFragment's empty inject, so nothing is
 * injected here.
 */
package app.fragments

/**
 * Base of the fragments that list inspections: they reload them on request and follow the host's
 * offline mode.
 */
abstract class BaseInspectionFragment : BaseFragment() {
    abstract fun reloadInspections()

    abstract fun onOfflineModeChanged()
}
