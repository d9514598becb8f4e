/*
 * Shows one hive's detail screen. The hive is looked up through the injected presenter by the id
 * stored in the fragment arguments, and three child fragments (hive info, family and history) are
 * placed into their containers. On every resume the hive is reloaded, the floating action button
 * is set up again for its status, and the child fragments are either reused by tag or all rebuilt
 * together. The button opens a new-family screen for inactive hives and the hive editor for any
 * other status, and the host activity receives the results.
 */
package app.fragments

import app.intents.FamilyNewIntents
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.databinding.CoordinatorFabBinding
import app.enums.EditionMode
import app.enums.HiveStatus
import app.intents.HiveEditIntents
import app.inspection.history.HiveHistoryFragment
import app.presenter.BaseViewContract
import app.presenter.HiveLookupPresenter
import app.util.BackgroundTinter
import com.supersonic.evvaria.R
import com.supersonic.evvaria.activities.HiveDetailsActivity
import com.supersonic.evvaria.mvp.model.Hive
import javax.inject.Inject

class HiveDetailsFragment : BaseHiveDetailsFragment(), BaseViewContract {

    @Inject
    @JvmField
    var hivePresenter: HiveLookupPresenter? = null

    /**
     * Backing field for binding. It is non-null only between onCreateView and onDestroyView, so
     * reading binding outside that window throws.
     */
    private var _binding: CoordinatorFabBinding? = null
    private val binding: CoordinatorFabBinding
        get() = _binding!!

    private var hiveInfoFragment: HiveInfoFragment? = null
    private var familyInfoFragment: FamilyFragment? = null
    private var framesInfoFragment: HiveHistoryFragment? = null

    private lateinit var hive: Hive
    private lateinit var hiveId: String

    /**
     * Picks the icon and click action from the status. INACTIVE gets the white-tinted bee icon and
     * opens the new-family screen. Every other status gets the person icon and opens the hive
     * editor. The listener captures the hive passed in, so it is reset on each resume after the
     * hive is reloaded.
     */
    private fun configureFab(hive: Hive) {
        if (hive.status == HiveStatus.INACTIVE) {
            binding.fab.setImageDrawable(
                BackgroundTinter.Tinter.tint(
                    AppCompatResources.getDrawable(requireContext(), R.drawable.ic_bee_filled_white_3d)!!,
                    ContextCompat.getColor(requireContext(), android.R.color.white)
                )
            )
            binding.fab.setOnClickListener { launchDetailsById(hive, it) }
        } else {
            binding.fab.setImageDrawable(
                BackgroundTinter.Tinter.tint(
                    AppCompatResources.getDrawable(requireContext(), R.drawable.ic_person_white_24dp)!!,
                    ContextCompat.getColor(requireContext(), android.R.color.white)
                )
            )
            binding.fab.setOnClickListener { launchDetails(hive, it) }
        }
    }

    /**
     * Started on the activity rather than the fragment, so the result tagged with
     * newFamilyRequestCode goes to the host activity's onActivityResult.
     */
    private fun launchDetailsById(hive: Hive, vw: View) {
        activity?.startActivityForResult(
            FamilyNewIntents.createFamilyNewIntent(requireContext(), hive.localId),
            HiveDetailsActivity.newFamilyRequestCode,
        )
    }

    private fun launchDetails(hive: Hive, vw: View) {
        activity?.startActivityForResult(
            HiveEditIntents.createHiveEditIntent(requireContext(), hive),
            HiveDetailsActivity.editHiveRequestCode
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // hiveId stays uninitialised when no arguments were set. newInstance always sets them, and
        // onResume reads hiveId.
        if (arguments != null) {
            hiveId = requireArguments().getString(ARGUMENT_KEY)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CoordinatorFabBinding.inflate(inflater, container, false)
        val layout = binding.root

        // If injection has not filled hivePresenter by this point, the safe call skips attaching.
        hivePresenter?.attachView(this)

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume() {
        // Reloaded on each resume so that changes made in the launched screens show on return. A
        // null presenter or a null result throws here.
        hive = hivePresenter?.getHive(hiveId)!!
        configureFab(hive)

        val fm = childFragmentManager
        // Children are looked up by tag so that ones the fragment manager restored are reused. If
        // any one of the three is missing, all three are created anew in VIEW mode.
        hiveInfoFragment = fm.findFragmentByTag(HiveInfoFragment.FRAGMENT_TAG) as HiveInfoFragment?
        familyInfoFragment = fm.findFragmentByTag(FAMILY_INFO_KEY) as FamilyFragment?
        framesInfoFragment = fm.findFragmentByTag(FRAMES_INFO_KEY) as HiveHistoryFragment?

        if (hiveInfoFragment == null || familyInfoFragment == null || framesInfoFragment == null) {
            hiveInfoFragment = HiveInfoFragment.newInstance(
                hive.apiaryId,
                hive.localId,
                EditionMode.VIEW
            )
            familyInfoFragment = FamilyFragment.newInstance(
                hive.localId,
                EditionMode.VIEW
            )
            framesInfoFragment = HiveHistoryFragment.newInstance(null, hive.localId)
        }

        // Replacing each container with the same tag keeps exactly one child under each tag, which
        // the lookups above rely on at the next resume.
        fm.beginTransaction()
            .replace(R.id.hive_presentation_container, hiveInfoFragment!!, HiveInfoFragment.FRAGMENT_TAG)
            .replace(R.id.family_presentation_container, familyInfoFragment!!, FAMILY_INFO_KEY)
            .replace(R.id.frame_presentation_container, framesInfoFragment!!, FRAMES_INFO_KEY)
            .commit()

        super.onResume()
    }

    companion object Factory {
        private const val ARGUMENT_KEY = "hive"
        private const val FAMILY_INFO_KEY = "FamilyInfo"
        private const val FRAMES_INFO_KEY = "FramesInfo"

        /**
         * Stores the hive id under ARGUMENT_KEY, where onCreate reads it back.
         */
        fun newInstance(hiveId: String): HiveDetailsFragment {
            val fragment = HiveDetailsFragment()
            val args = Bundle()
            args.putString(ARGUMENT_KEY, hiveId)
            fragment.arguments = args
            return fragment
        }
    }
}
