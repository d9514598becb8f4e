/*
 * Shows a hive's queen audit history as a column of cards, one per merged queen audit.
 * onViewCreated asks the injected DiffAuditPresenter to load audits for the inspection and hive id
 * from the arguments, and the presenter replies through showQueens. Each merged audit gets its own
 * inflated card, whose rows are located by id, hidden for null fields and filled otherwise. The
 * card is then appended to the wrapper's content container, and the binding is valid only between
 * onCreateView and onDestroyView.
 */
package app.inspection.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.audit.DiffAuditPresenter
import app.audit.QueenHistoryView
import app.databinding.WrapperLayoutBinding
import app.enums.EditionMode
import logging.Logger
import app.util.DateUtils
import app.util.QueenAuditDiffer
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.audit.QueenAudit
import com.supersonic.evvaria.util.ui.SelectionView
import com.supersonic.evvaria.util.ui.setBooleanValue
import com.supersonic.evvaria.util.ui.setStringValue
import javax.inject.Inject

class QueenHistoryFragment : QueenBaseFragment(), QueenHistoryView {

    /**
     * Filled by the injector; while null, attachView and loadDiffAudit are skipped through the
     * safe calls and no cards appear.
     */
    @Inject
    @JvmField
    var presenter: DiffAuditPresenter? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; the getter's !! throws if the binding is
     * read outside that window.
     */
    private var _binding: WrapperLayoutBinding? = null
    private val binding: WrapperLayoutBinding
        get() = _binding!!

    /**
     * Read from the arguments in onCreate; hiveId is read with !! whenever inspection is present.
     */
    private var inspection: Inspection? = null
    private var hiveId: String? = null
    private var viewMode: EditionMode = EditionMode.VIEW
    private var firstBind: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        _binding = WrapperLayoutBinding.inflate(inflater, container, false)
        val view = binding.root
        // Attaching before onViewCreated starts the load gives the presenter a view to deliver
        // showQueens to.
        presenter?.attachView(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an inspection argument nothing is requested and content stays empty.
        inspection?.let {
            Logger.debug("Getting history of hive %s", hiveId)
            presenter?.loadDiffAudit(inspection = it, hiveId = hiveId!!)
        }
    }

    override fun showQueens(queenAudits: MutableList<QueenAudit>?) {
        Logger.debug("Found items %d", queenAudits?.size)
        // Duplicate audits are merged first, so each entry in targets yields exactly one card.
        val targets = QueenAuditDiffer.mergeDuplicateAudits(queenAudits!!)
        // Cards are appended, not replaced, so each call adds to whatever content already holds.
        for (it in targets) {
            // A fresh card per audit keeps findViewById in the helpers scoped to that card's own
            // rows.
            val root = layoutInflater.inflate(R.layout.card_disease, null)
            updateVisibility(it, root)
            bindQueen(it, root)
            binding.content.addView(root)
        }
    }

    private fun bindQueen(
        queenAudit: QueenAudit?,
        base: View
    ) {
        val sectionTitle: TextView = base.findViewById(R.id.section_title)
        // The title is formatted with the queen's number as its argument.
        sectionTitle.text = getString(R.string.audit_section_title, queenAudit?.number)
        base.findViewById<SelectionView>(R.id.selection_enter_date)
            .setStringValue(DateUtils.formatDefault(queenAudit?.enterDate))
        base.findViewById<SelectionView>(R.id.selection_source)
            .setStringValue(queenAudit?.source?.let { getString(it.labelRes) })
        base.findViewById<SelectionView>(R.id.selection_state)
            .setStringValue(queenAudit?.state?.let { getString(it.labelRes) })
        base.findViewById<SelectionView>(R.id.selection_replace)
            .setBooleanValue(queenAudit?.replace)
        base.findViewById<SelectionView>(R.id.selection_notes)
            .setStringValue(queenAudit?.notes)
    }

    /**
     * Rows are hidden only for null fields; replace set to false keeps its row visible with a
     * false value.
     */
    private fun updateVisibility(
        queenAudit: QueenAudit?,
        base: View
    ) {
        base.findViewById<SelectionView>(R.id.selection_enter_date)
            .visibility = if (queenAudit?.enterDate == null) View.GONE else View.VISIBLE
        base.findViewById<SelectionView>(R.id.selection_source)
            .visibility = if (queenAudit?.source == null) View.GONE else View.VISIBLE
        base.findViewById<SelectionView>(R.id.selection_state)
            .visibility = if (queenAudit?.state == null) View.GONE else View.VISIBLE
        base.findViewById<SelectionView>(R.id.selection_notes)
            .visibility = if (queenAudit?.notes == null) View.GONE else View.VISIBLE
        base.findViewById<SelectionView>(R.id.selection_replace)
            .visibility = if (queenAudit?.replace == null) View.GONE else View.VISIBLE
    }

    companion object {
        private const val TAG = "HiveInfo"
        private const val ARG_INSPECTION = "inspection"
        private const val ARG_HIVE_ID = "hiveId"

        /**
         * The framework restores this bundle when it recreates the fragment, so onCreate can read
         * both values again.
         */
        fun newInstance(inspection: Inspection, hiveId: String): QueenHistoryFragment {
            val fragment = QueenHistoryFragment()
            val args = Bundle()
            args.putParcelable(ARG_INSPECTION, inspection)
            args.putString(ARG_HIVE_ID, hiveId)
            fragment.arguments = args
            return fragment
        }
    }
}
