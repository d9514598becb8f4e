/*
 * Hosts a Compose dashboard inside a view-binding container and handles the refresh and settings
 * callbacks that reach it. When the view is created, it installs the composable with the injected
 * presenter's state and the optional refresh listener, passes a new UserWeatherConnectionError
 * through handleInfo, then starts the sync presenter. Pull-to-refresh, refreshLordavik and onRetry
 * all end in onRetry, which loads either the whole dashboard or the current user's session.
 * handleInfo sends a wrapped IOException to a snackbar and sends a positive message count to the
 * listener.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import lordavik.ui.ActivityUtils
import app.evvaria.dto.EmptyInfo
import app.evvaria.dto.StatusUser
import app.evvaria.dto.UserWeatherConnectionError
import app.evvaria.dto.WeatherState
import app.databinding.ComposeViewBinding
import app.intents.SettingsIntents
import logging.Logger
import app.presenter.BasePresenter
import app.presenter.BasePresenter2
import app.presenter.DashboardPresenter
import app.presenter.SettingsViewContract
import app.util.ContainerLayoutHelper
import app.util.UserSession
import com.supersonic.evvaria.activities.DashboardActivity
import javax.inject.Inject
import java.io.IOException
import view.ui.DashboardView

class DasboardFragment : BaseFragment(),
    SettingsViewContract,
    SwipeRefreshLayout.OnRefreshListener {


    private var listener: RefreshListener? = null

    companion object Factory {
        /**
         * The listener is kept in a field, not in the arguments bundle, so a fragment the system
         * recreates with the no-arg constructor has no listener.
         */
        fun newInstance(listener: RefreshListener?) = DasboardFragment()
            .apply { this.listener = listener }
    }

    private var _binding: ComposeViewBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    @Inject lateinit var presenter: DashboardPresenter

    /** The signed-in app's sync (when overdue), push token and periodic upload, started with the dashboard. */
    @Inject lateinit var syncPresenter: BasePresenter


    override fun showError(error: Throwable) {
        // Does nothing when there is no view; otherwise the snackbar is attached to the root of
        // the view hierarchy.
        view?.let { ContainerLayoutHelper.SnackbarHelper.showError(error, requireView().rootView, requireContext()) }
    }


    override fun showLoading() {
        Logger.log("Hiding loading bar")
        (activity as DashboardActivity).showLoading()
    }




    override fun inject() {
        (generatedComponent() as DasboardFragmentBinder).bindDasboardFragment(this)
    }

    override fun getPresenter(): BasePresenter2<*> {
        return presenter
    }

    /**
     * Each time the page shows, its status is loaded again.
     */
    override fun refreshLordavik() {
        onRetry()
    }


    override fun onRetry() {
        handleInfo(EmptyInfo)
        // The session is reused only when the presenter already has one and UserSession.user is
        // set. If either is missing, the full dashboard is loaded instead.
        if (!presenter.hasSession() || UserSession.user == null) {
            presenter.loadDashboard()
        } else {
            presenter.loadSession(UserSession.user)
        }
    }

    override fun onRefresh() {
        onRetry()
    }

    override fun onNoOp() {
        // DO NOTHING
    }

    /**
     * Only an IOException carried by a UserWeatherConnectionError reaches showError. StatusUser
     * sends its message count on, and every other state is ignored.
     */
    fun handleInfo(info: WeatherState) {
        ((info as? UserWeatherConnectionError)?.error as? IOException)?.let { showError(it) }
        (info as? StatusUser)?.let { t -> handleCount(t.messageCount) }

    }

    fun handleCount(count: Int) {
        // A count of 3 asks the listener to refresh; 0 or a negative count does nothing, and so
        // does a null listener.
        if (count > 0) listener?.onRefresh()

    }

    override fun setNotificationsEnabled(finished: Boolean) {
        // The same flag goes to both presenter calls, after the ActivityUtils refresh.
        ActivityUtils.refresh()
        presenter.setNotifications(finished)
        presenter.updateBadges(finished)
    }

    override fun onSettingsSaved() {
        // The activity check comes first because requireActivity throws when the fragment is
        // detached; a finishing activity is not restarted.
        if (activity != null && !requireActivity().isFinishing) {
            ActivityUtils.restart(activity as DashboardActivity)
        }
    }

    override fun onSettingsReset() {
        activity?.startActivity(context?.let { SettingsIntents.create(it) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // The composition is released with the view tree lifecycle, in step with the binding
            // being cleared in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DashboardView(listener = listener, state = presenter.state)
            }
        }

       handleInfo(UserWeatherConnectionError())
        // Sync starts again each time the view is created, after the content is set.
        syncPresenter.startSync()
    }
}
