/*
 * Shows one card summarising a hive family's audit history for a single inspection. newInstance
 * stores the inspection and hive id as arguments, and onCreate reads them back. onCreateView
 * inflates the card and attaches the fragment to the presenter, and onViewCreated then asks the
 * presenter for audits. The presenter answers through showFamilyAudits, which merges the list,
 * hides rows that have no value and fills in the rest. The binding exists only between
 * onCreateView and onDestroyView, and every row access goes through it.
 */
package app.inspection.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.audit.FamilyHistoryView
import app.audit.InspectionAuditPresenter
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.audit.FamilyAudit
import app.databinding.SelectionCardBinding
import app.enums.EditionMode
import logging.Logger
import app.util.FamilyAuditMapper
import app.util.PercentFormatter
import com.supersonic.evvaria.util.ui.setBooleanValue
import com.supersonic.evvaria.util.ui.setStringValue
import javax.inject.Inject

class FamilyHistoryFragment : BaseFamilyFragment(),
    FamilyHistoryView {

    @Inject
    @JvmField
    var presenter: InspectionAuditPresenter? = null

    private var binding: SelectionCardBinding? = null

    private var inspection: Inspection? = null
    private var hiveId: String? = null
    private var displayMode: EditionMode = EditionMode.VIEW

    private var pending = true

    override fun showError(error: Throwable) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // getParcelable returns null when the key is missing, and a null inspection means
            // onViewCreated requests nothing.
            inspection = requireArguments().getParcelable(KEY_INSPECTION)
            hiveId = requireArguments().getString(KEY_HIVE_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectionCardBinding.inflate(inflater, container, false)
        // The fragment is attached each time a view is created, so results from the presenter
        // arrive while a binding exists.
        presenter?.attachView(this)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The audit request is made only when an inspection was passed in; otherwise the card
        // keeps its inflated layout state.
        if (inspection != null) {
            Logger.debug("Getting history of family from hive %s", hiveId)
            presenter?.loadAudit(inspection!!, hiveId!!)
        }
    }

    override fun showFamilyAudits(familyAudits: List<FamilyAudit>?) {
        Logger.debug("Found family audit items %d", familyAudits?.size)
        // A null or empty list hides the whole card and leaves the individual rows as they are.
        if (familyAudits.isNullOrEmpty()) {
            binding!!.cardView.visibility = View.GONE
        } else {
            // All audits are merged into one before display
            val aggregatedAudit = FamilyAuditMapper.buildAuditDiff(familyAudits)
            // Visibility is set first, so rows whose value is null are hidden even though
            // bindFamilyAudit still writes to them.
            updateVisibility(aggregatedAudit)
            bindFamilyAudit(aggregatedAudit)
        }
    }

    private fun bindFamilyAudit(familyAudit: FamilyAudit?) {
        binding!!.headerItem.label.setText(getString(R.string.h_family))

        // Temper and strength are shown through the label resource of the returned value, and a
        // null value passes null to setStringValue.
        binding!!.selectionSeven.setStringValue(familyAudit?.temper()?.let { getString(it.labelResId) })
        binding!!.selectionEight.setStringValue(familyAudit?.strength()?.let { getString(it.labelResId) })
        binding!!.selectionThree.setBooleanValue(familyAudit?.queenSeen())
        binding!!.selectionFour.setBooleanValue(familyAudit?.eggsSeen())
        binding!!.selectionOne.setBooleanValue(familyAudit?.broodSeen())
        // The four percentages are formatted separately and placed into one format string, so a
        // single row shows all of them.
        binding!!.selectionTwo.setStringValue(
            getString(
                R.string.k_p_d_q,
                PercentFormatter.formatPercent(familyAudit?.openBroodPercent()),
                PercentFormatter.formatPercent(familyAudit?.cappedBroodPercent()),
                PercentFormatter.formatPercent(familyAudit?.honeyPercent()),
                PercentFormatter.formatPercent(familyAudit?.pollenPercent())
            )
        )
        binding!!.selectionFive.setBooleanValue(familyAudit?.swarming())
        binding!!.selectionSix.setStringValue(familyAudit?.notes())
    }

    private fun updateVisibility(familyAudit: FamilyAudit?) {
        // Each row is visible only when its own value is non-null, and a null audit hides every
        // row.
        binding!!.selectionSeven.visibility =
            if (familyAudit?.temper() != null) View.VISIBLE else View.GONE
        binding!!.selectionEight.visibility =
            if (familyAudit?.strength() != null) View.VISIBLE else View.GONE
        binding!!.selectionThree.visibility =
            if (familyAudit?.queenSeen() != null) View.VISIBLE else View.GONE
        binding!!.selectionFour.visibility =
            if (familyAudit?.eggsSeen() != null) View.VISIBLE else View.GONE
        binding!!.selectionOne.visibility =
            if (familyAudit?.broodSeen() != null) View.VISIBLE else View.GONE
        // This row becomes visible when open brood, capped brood or honey is present; a pollen
        // value alone does not make it visible.
        binding!!.selectionTwo.visibility =
            if (familyAudit?.openBroodPercent() != null || familyAudit?.cappedBroodPercent() != null || familyAudit?.honeyPercent() != null) View.VISIBLE else View.GONE
        binding!!.selectionFive.visibility =
            if (familyAudit?.swarming() != null) View.VISIBLE else View.GONE
        binding!!.selectionSix.visibility =
            if (familyAudit?.notes() != null) View.VISIBLE else View.GONE
    }

    /**
     * newInstance and onCreate share these keys, so renaming one key means the stored argument is
     * no longer found.
     */
    companion object Factory {
        private val KEY_INSPECTION = "inspection"
        private val KEY_HIVE_ID = "hiveId"

        /**
         * The inspection parameter is non-null, so a fragment built here always takes the
         * audit-loading path in onViewCreated.
         */
        fun newInstance(inspection: Inspection, hiveId: String): FamilyHistoryFragment {
            val fragment = FamilyHistoryFragment()
            val args = Bundle()
            args.putParcelable(KEY_INSPECTION, inspection)
            args.putString(KEY_HIVE_ID, hiveId)
            fragment.arguments = args
            return fragment
        }
    }
}
