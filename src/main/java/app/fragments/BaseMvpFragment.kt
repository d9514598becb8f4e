/*
 * Abstract new-hive form: it injects itself as HiveInfoFragment2 and reports isFormValid from
 * validateForm. Save and delete notifications both end up in onHivesChanged.
 */
package app.fragments

import basefragments.BaseHiveFragment
import com.supersonic.evvaria.mvp.model.Hive
import java.util.Date

/**
 * Base of HiveInfoFragment2, the new-hive form: injected through HiveInfoFragment2Binder, and a
 * wizard page that is valid when its form validates.
 */
abstract class BaseMvpFragment : BaseHiltFragmentD(), BaseHiveFragment {

    /**
     * The cast requires the subclass to be HiveInfoFragment2, or attaching throws
     * ClassCastException.
     */
    override fun inject() {
        (generatedComponent() as HiveInfoFragment2Binder).bindHiveInfoFragment2(this as HiveInfoFragment2)
    }

    abstract fun validateForm(): Boolean

    /**
     * isFormValid always returns whatever validateForm returns, so the wizard and the form's own
     * check agree.
     */
    override fun isFormValid() = validateForm()

    abstract fun onHiveLoaded(hive: Hive)

    abstract fun onInspectionAdded(inspectionId: String, date: Date)

    abstract fun onHivesChanged()

    /** The form saves and deletes no hive; both are reported as a change of the hives. */
    fun onHiveSaved(hive: Hive?) = onHivesChanged()

    fun onHiveDeleted() = onHivesChanged()
}
