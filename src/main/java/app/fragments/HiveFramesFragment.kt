/*
 * Shows a hive's frames for one inspection as a list and sends the user's actions on them to an
 * injected FramePresenter. The hive and the inspection id come in through the arguments bundle
 * that newInstance builds. onCreate reads them before onViewCreated uses them to load frames. The
 * adapter, the presenter's showList callback and the activity results all work on one mutable
 * frames list. The screen refreshes by replacing that list's contents and notifying the adapter.
 * Two activity round trips report back through onActivityResult: request code 1 after adding
 * frames and 43 after choosing a hive to move a frame to.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Frame
import com.supersonic.evvaria.mvp.model.Hive
import app.databinding.CoordinatorFabBinding2
import app.decoration.SpacingItemDecoration
import app.enums.DashboardAction
import app.frame.ui.FrameActionListener
import app.frame.ui.FrameAdapter
import app.intents.HiveSelectListIntents
import app.intents.NewFrameIntents
import app.presenter.FramePresenter
import app.presenter.InspectionViewContract
import app.util.ContainerLayoutHelper
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

class HiveFramesFragment : BaseFragment(), InspectionViewContract, TabLayout.OnTabSelectedListener,
    FrameActionListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the view does not
     * exist.
     */
    private var _binding: CoordinatorFabBinding2? = null
    private lateinit var framesAdapter: FrameAdapter
    private lateinit var hive: Hive
    private lateinit var inspectionId: String
    /**
     * The frame picked in onFrameReverse, kept until the hive picker returns under request code
     * 43.
     */
    private var frame: Frame? = null
    /**
     * Passed by reference to the adapter in initFramesList. It is always changed in place and
     * never reassigned, so the adapter keeps seeing the same list.
     */
    private val frames = mutableListOf<Frame>()
    private var listener: RetryListener? = null

    /**
     * Valid only between onCreateView and onDestroyView. Callbacks that can arrive outside that
     * window read _binding and return early instead.
     */
    private val binding get() = _binding!!

    @Inject
    @JvmField
    var presenter: FramePresenter? = null

    override fun inject() {
        (generatedComponent() as HiveFramesFragmentBinder).bindHiveFramesFragment(this)
    }

    /**
     * Hands a copy of the adapter's current frames to the new-frame screen and asks for a result
     * under request code 1. onActivityResult uses that result to replace the list.
     */
    private fun onAddFrameClick(view: View) {
        startActivityForResult(
            NewFrameIntents.createNewFrameIntent(
                requireContext(),
                hive,
                inspectionId,
                ArrayList(framesAdapter.frames)
            ),
            1
        )
    }

    /**
     * Request code 43 comes from onFrameReverse and needs a "hive_id" extra naming the target
     * hive. Request code 1 comes from onAddFrameClick and needs a "frames" parcelable list. Any
     * other code, or a result that is not RESULT_OK, only reaches the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 43 && resultCode == Activity.RESULT_OK) {
            frame?.let {
                presenter?.moveFrame(it, data?.getStringExtra("hive_id")!!)
            }
        }

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Clearing first makes the returned list the whole content. For example, 3 shown
            // frames and a result holding 4 leave exactly those 4.
            frames.clear()
            val frames: List<Frame> =
                data?.getParcelableArrayListExtra<Frame>("frames")!!.toList()
            this.frames.addAll(frames)
            framesAdapter.notifyDataSetChanged()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter is attached before the view exists, so callbacks that come early rely on
        // the _binding null checks.
        presenter?.attachView(this)

        // newInstance always puts both values, and both are required here.
        arguments?.let {
            hive = it.getParcelable(HIVE_KEY)!!
            inspectionId = it.getString(INSPECTION_ID_KEY)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CoordinatorFabBinding2.inflate(inflater, container, false)
        return binding.coordinatorLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onDetach() {
        this.listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initFramesList()

        binding.fab.setOnClickListener {
            onAddFrameClick(
                it
            )
        }

        // Runs after initFramesList, so showList already has an adapter to notify.
        presenter?.loadFrames(hive.localId)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        TODO("Not yet implemented")
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        TODO("Not yet implemented")
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        TODO("Not yet implemented")
    }

    /**
     * Remembers the frame and opens the hive picker in frames mode. The move itself happens in
     * onActivityResult once a hive id comes back.
     */
    override fun onFrameReverse(frame: Frame) {
        this.frame = frame

        startActivityForResult(
            HiveSelectListIntents.createHiveSelectListIntent(
                requireContext(),
                dashboardAction = DashboardAction.FRAMES
            ), 43
        )
    }

    override fun showProgress(index: Int) {
        // Does nothing if the view has already been destroyed.
        val binding = _binding ?: return
        ContainerLayoutHelper.showSnackbar(binding.coordinatorLayout, getString(R.string.progress_show))
    }

    override fun showFrame(frame: Frame) {
    }

    override fun onFrameDelete(frame: Frame) {
        presenter?.deleteFrame(frame, inspectionId)
    }

    override fun showCount(index: Int) {
        val binding = _binding ?: return
        ContainerLayoutHelper.showSnackbar(binding.coordinatorLayout, getString(R.string.frames_count))
    }

    /**
     * Builds a vertical list whose adapter reads the shared frames list and reports item actions
     * back to this fragment. Items are spaced by SPACING.
     */
    private fun initFramesList() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        framesAdapter = FrameAdapter(requireContext(), frames, this)
        binding.recyclerView.adapter = framesAdapter

        val decoration = SpacingItemDecoration(SPACING)

        binding.recyclerView.addItemDecoration(decoration)
    }

    override fun hasPendingChanges(): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Saves whatever the adapter holds for this fragment's hive. The inspectionId parameter
     * shadows the field, so the caller's id is the one used.
     */
    override fun saveFrames(inspectionId: String?, date: Date?) {
        val frames = framesAdapter.frames
        presenter?.saveFrames(frames, hive.localId, inspectionId, date)
    }

    /**
     * A null or empty result leaves the current list as it is instead of clearing it.
     */
    override fun showList(frames: List<Frame>?) {
        val binding = _binding ?: return
        if (!frames.isNullOrEmpty()) {
            this.frames.clear()
            this.frames.addAll(frames)
            binding.recyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Asks the presenter to add a frame for this hive under the stored inspection id.
     */
    override fun loadInspection() {
        presenter?.addFrame(hive.localId, inspectionId)
    }

    override fun onInspectionStart() {
        // Reaches the listener only while it is set. setListener sets it and onDetach clears it.
        listener?.onRetry()
    }

    override fun onFramesChanged(frames: List<Frame>) {
        presenter?.replaceFrames(frames)
    }

    fun setListener(listener: RetryListener) {
        this.listener = listener
    }

    companion object {
        private val HIVE_KEY = "hive"
        private val INSPECTION_ID_KEY = "inspectionId"

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @param hive       Current Hive.
         * @param inspectionId Current Inspection.
         * @return A new instance of HiveFramesFragment.
         */
        fun newInstance(hive: Hive, inspectionId: String): HiveFramesFragment {
            val fragment = HiveFramesFragment()
            val args = Bundle()
            args.putParcelable(HIVE_KEY, hive)
            args.putString(INSPECTION_ID_KEY, inspectionId)
            fragment.arguments = args
            return fragment
        }

        /**
         * Gap passed to SpacingItemDecoration for the frames list.
         */
        const val SPACING = 8
    }
}
