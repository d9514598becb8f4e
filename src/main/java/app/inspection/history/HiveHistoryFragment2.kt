/*
 * Shows one hive's audit history as a single card. When the view exists it asks the injected
 * presenter to load audits for the inspection and hive id from the arguments, and the presenter
 * answers through showHives. HiveUtils.diffHiveAudits reduces the list to one HiveAudit, then each
 * selection row is hidden when its field is null and filled otherwise. newInstance must be used so
 * onCreate finds both arguments, and the view binding exists only between onCreateView and
 * onDestroyView.
 */
package app.inspection.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.audit.HiveAuditPresenter
import app.audit.HiveHistoryView2
import app.databinding.CardSelectionBinding
import logging.Logger
import app.util.HiveUtils
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import javax.inject.Inject

class HiveHistoryFragment2 : HiveBaseFragment(), HiveHistoryView2 {

    /**
     * Filled by the injector; while it is still null, attachView and loadHiveAudit are skipped
     * through the safe calls, so no history is requested.
     */
    @Inject
    @JvmField
    var presenter: HiveAuditPresenter? = null

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no views after they
     * are destroyed; the binding getter reads it with !! and throws if used outside that window.
     */
    private var _binding: CardSelectionBinding? = null
    private val binding: CardSelectionBinding
        get() = _binding!!

    /**
     * Both come from the arguments in onCreate; inspection decides whether anything is loaded, and
     * hiveId is read with !! whenever inspection is present.
     */
    private var inspection: Inspection? = null
    private var hiveId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys match those written by newInstance.
        arguments?.let {
            inspection = requireArguments().getParcelable(ARG_INSPECTION)
            hiveId = requireArguments().getString(ARG_HIVE_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CardSelectionBinding.inflate(inflater, container, false)
        val view = binding.root
        // Attaching here, before onViewCreated starts the load, gives the presenter a view to call
        // showHives on once results arrive.
        presenter?.attachView(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an inspection argument nothing is loaded and every row keeps its layout default.
        inspection?.let {
            Logger.debug("Getting history of hive %s", hiveId)
            presenter?.loadHiveAudit(inspection = it, hiveId = hiveId!!)
        }
    }

    override fun showHives(hives: MutableList<HiveAudit>?) {
        Logger.debug("Found items %d", hives?.size)
        // The audit list is reduced to a single HiveAudit, which both helpers below read.
        val audit = HiveUtils.diffHiveAudits(hives!!)
        updateVisibility(audit)
        bindHive(audit)
    }

    /**
     * Each row is shown only when its matching field is non-null, and a null audit hides every
     * row; a Boolean field that is false still counts as present, so its row stays visible.
     */
    private fun updateVisibility(audit: HiveAudit?) {
        binding.selection9.visibility = if (audit?.deadQueen != null) View.VISIBLE else View.GONE
        binding.selection20.visibility = if (audit?.behavior != null) View.VISIBLE else View.GONE
        binding.selection5.visibility =
            if (audit?.breedingPossibilities != null) View.VISIBLE else View.GONE
        binding.selection2.visibility = if (audit?.colors != null) View.VISIBLE else View.GONE
        binding.selection17.visibility =
            if (audit?.queenCellsStatus != null) View.VISIBLE else View.GONE
        binding.selection6.visibility = if (audit?.boxes != null) View.VISIBLE else View.GONE
        binding.selection4.visibility =
            if (audit?.otherProblems != null) View.VISIBLE else View.GONE
        binding.selection7.visibility = if (audit?.crowdedHive != null) View.VISIBLE else View.GONE
        binding.selection1.visibility = if (audit?.bottomType != null) View.VISIBLE else View.GONE
        binding.selection21.visibility =
            if (audit?.populatedFrames != null) View.VISIBLE else View.GONE
        binding.selection13.visibility =
            if (audit?.lastVisitWithYoungBrood != null) View.VISIBLE else View.GONE
        binding.selection14.visibility =
            if (audit?.dubiouslyBrood != null) View.VISIBLE else View.GONE
        binding.selection15.visibility =
            if (audit?.keepNewQueen != null) View.VISIBLE else View.GONE
        binding.selection16.visibility =
            if (audit?.dropsWaxCappedCell != null) View.VISIBLE else View.GONE
        binding.selection18.visibility =
            if (audit?.lackUncappedCells != null) View.VISIBLE else View.GONE
        binding.selection12.visibility =
            if (audit?.emptyFrames != null) View.VISIBLE else View.GONE
        binding.selection10.visibility = if (audit?.honey != null) View.VISIBLE else View.GONE
        binding.selection3.visibility = if (audit?.frameNumber != null) View.VISIBLE else View.GONE
        binding.selection19.visibility =
            if (audit?.queenlessHives != null) View.VISIBLE else View.GONE
    }

    /**
     * Fields passed through string templates render null as the text "null", but updateVisibility
     * hides those rows in that case: with deadQueen null, selection9 gets "null" as its value and
     * GONE as its visibility, so the text is never seen.
     */
    private fun bindHive(hive: HiveAudit?) {
        binding.sectionBinding.label.text = getString(R.string.audit_hive_information)
        binding.selection20.stringValue = hive?.behavior
        binding.selection9.stringValue = "${hive?.deadQueen}"
        binding.selection5.stringValue = "${hive?.breedingPossibilities}"
        binding.selection17.stringValue = "${hive?.queenCellsStatus}"
        binding.selection6.stringValue = "${hive?.boxes}"
        binding.selection2.stringValue = "${hive?.colors}"
        // bottomType becomes localized text through its resourceId; when it is null the row gets
        // null.
        binding.selection1.stringValue = hive?.bottomType?.let { getString(it.resourceId) }
        binding.selection4.booleanValue = hive?.otherProblems
        binding.selection13.booleanValue = hive?.lastVisitWithYoungBrood
        binding.selection14.booleanValue = hive?.dubiouslyBrood
        binding.selection7.booleanValue = hive?.crowdedHive
        binding.selection15.booleanValue = hive?.keepNewQueen
        binding.selection16.booleanValue = hive?.dropsWaxCappedCell
        binding.selection21.booleanValue = hive?.populatedFrames
        binding.selection18.booleanValue = hive?.lackUncappedCells
        binding.selection3.stringValue = "${hive?.frameNumber}"
        binding.selection19.stringValue = "${hive?.queenlessHives}"
        binding.selection12.booleanValue = hive?.emptyFrames
        binding.selection10.booleanValue = hive?.honey
    }

    companion object {
        private const val TAG = "HiveInfo"
        private const val ARG_INSPECTION = "inspection"
        private const val ARG_HIVE_ID = "hiveId"

        /**
         * The bundle is restored by the framework when it recreates the fragment, so onCreate can
         * read both values again.
         */
        fun newInstance(inspection: Inspection, hiveId: String): HiveHistoryFragment2 {
            val fragment = HiveHistoryFragment2()
            val args = Bundle()
            args.putParcelable(ARG_INSPECTION, inspection)
            args.putString(ARG_HIVE_ID, hiveId)
            fragment.arguments = args
            return fragment
        }
    }
}
