/*
 * Shows one row of frame statistics for a hive: the number of frames plus averages for honey,
 * brood, perga and a fourth honey measure. When an inspection was passed in, loadAuditFrames is
 * called and the results come back through showFrameStats as FrameAudit items. When no inspection
 * was passed, loadFrames runs in a coroutine, and its results come back through onFramesLoaded as
 * current Frame items, which are also stored in FrameRecorder. Both bind methods write to the same
 * rows and return early once onDestroyView has cleared the binding.
 */
package app.inspection.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.audit.FramesPresenter
import app.audit.HiveHistoryView
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Frame
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.audit.FrameAudit
import com.supersonic.evvaria.util.ui.setStringValue
import app.databinding.SelectionRowBinding
import kotlinx.coroutines.launch
import logging.Logger
import app.util.FrameRecorder
import app.util.FrameUtils
import javax.inject.Inject

class HiveHistoryFragment : BaseHiveFragment(),
    HiveHistoryView {

    @Inject
    @JvmField
    var presenter: FramesPresenter? = null

    private var inspection: Inspection? = null
    private var hiveId: String? = null
    private var binding: SelectionRowBinding? = null

    override fun showFrameStats(frames: List<FrameAudit>?) {
        Logger.debug("Found items %d", frames?.size)

        bindHiveStats(frames)
    }

    override fun clearFrames() {
    }

    override fun onFramesLoaded(frames: List<Frame>?) {
        Logger.debug("Found items %d", frames?.size)

        // The loaded frames are stored in FrameRecorder before binding, so they are kept even if
        // the view has already been destroyed.
        FrameRecorder.set(frames!!)
        bindFrameStats(frames)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            inspection = requireArguments().getParcelable(KEY_INSPECTION)
            hiveId = requireArguments().getString(KEY_HIVE_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectionRowBinding.inflate(inflater, container, false)
        // Attached per view creation; binding is cleared in onDestroyView, so callbacks after that
        // are not bound.
        presenter?.attachView(this)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presence of the inspection decides which source is used: audited frames for that
        // inspection, or the hive's current frames.
        if (inspection != null) {
            Logger.debug("Getting history of hive %s", hiveId)
            presenter?.loadAuditFrames(inspection!!, hiveId!!)
        } else {
            // Without an inspection the hive's current frames are loaded
            lifecycleScope.launch {
                presenter?.loadFrames(hiveId!!)
            }
        }
    }

    /**
     * Averages are computed by FrameUtils over a fresh ArrayList copy of the frames made for each
     * call.
     */
    private fun bindFrameStats(frames: List<Frame>?) {
        if (binding == null) return
        binding!!.headerItem.label.setText(getString(R.string.comb))
        binding!!.selectionThree.setStringValue(frames?.size.toString())
        // toInt drops any fraction, so an average of 47.9 is shown as "47%".
        binding!!.selectionOne.setStringValue("${FrameUtils.averageHoney(ArrayList(frames!!)).toInt()}%")
        binding!!.selectionFour.setStringValue("${FrameUtils.averageBrood(ArrayList(frames)).toInt()}%")
        binding!!.selectionFive.setStringValue("${FrameUtils.averagePerga(ArrayList(frames)).toInt()}%")
        binding!!.selectionTwo.setStringValue("${FrameUtils.averageWeightedHoney(ArrayList(frames)).toInt()}%")
    }

    /**
     * This mirrors bindFrameStats but uses the audit averages in FrameUtils.
     */
    private fun bindHiveStats(frames: List<FrameAudit>?) {
        if (binding == null) return
        binding!!.headerItem.label.setText(getString(R.string.comb))
        binding!!.selectionThree.setStringValue(frames?.size.toString())
        binding!!.selectionOne.setStringValue("${FrameUtils.averageAuditHoney(ArrayList(frames!!)).toInt()}%")
        binding!!.selectionFour.setStringValue("${FrameUtils.averageAuditBrood(ArrayList(frames)).toInt()}%")
        binding!!.selectionFive.setStringValue("${FrameUtils.averageAuditPerga(ArrayList(frames)).toInt()}%")
        // In this row the audit path shows capped honey, while bindFrameStats puts weighted honey
        // in the same row.
        binding!!.selectionTwo.setStringValue("${FrameUtils.averageAuditCappedHoney(ArrayList(frames)).toInt()}%")
    }

    companion object Factory {
        private val KEY_INSPECTION = "inspection"
        private val KEY_HIVE_ID = "hiveId"

        /**
         * The inspection may be null; the null is stored under its key, and onCreate reads it back
         * as null, which selects the current-frames path.
         */
        fun newInstance(inspection: Inspection?, hiveId: String): HiveHistoryFragment {
            val fragment = HiveHistoryFragment()
            val args = Bundle()
            args.putParcelable(KEY_INSPECTION, inspection)
            args.putString(KEY_HIVE_ID, hiveId)
            fragment.arguments = args
            return fragment
        }
    }
}
