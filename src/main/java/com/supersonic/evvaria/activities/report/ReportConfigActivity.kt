/*
 * Shows a Compose screen for configuring one report, chosen by the Intent extras "report_type" and
 * "report_item_id". onCreate inflates the root layout, attaches this activity to the injected
 * presenter as its view, stores both extras, then sets the Compose content. Through
 * BaseViewContract the presenter can call showLoading and hideLoading, which show or hide a loader
 * via ActivityUtils.
 */
package com.supersonic.evvaria.activities.report

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import lordavik.ui.ActivityUtils
import app.databinding.ComposeRootBinding
import app.enums.Report
import app.presenter.BaseViewContract
import app.presenter.ContextPresenter
import app.report.ReportConfigView
import app.ui.AppTheme
import app.util.UserSession
import javax.inject.Inject

class ReportConfigActivity : ReportConfigInjector(), BaseViewContract {

    /**
     * Nullable, so attaching the view is skipped when no presenter was injected.
     */
    @JvmField @Inject var configPresenter : ContextPresenter? = null
    @Inject lateinit var viewModel: UserSession

    private lateinit var binding: ComposeRootBinding
    private var reportItemId: String? = null
    private lateinit var reportType: Report

    override fun showLoading() {ActivityUtils.showLoaderForAppCompat(this)}

    override fun hideLoading() {ActivityUtils.hideLoader()}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ComposeRootBinding.inflate(layoutInflater)
        setContentView(binding.containerLayout)
        configPresenter?.attachView(this)
        reportItemId = intent.getStringExtra("report_item_id")
        // The Intent must carry a Report under "report_type", because a missing extra makes the
        // cast to a non-null Report throw.
        reportType = intent.getSerializableExtra("report_type") as Report
        initViews()
        initCompose()
    }

    /** The screen has no views of its own besides the Compose content. */
    private fun initViews() = Unit

    /**
     * Shows the report config compose view
     * used to configure a report
     */
    private fun initCompose() {
        // Keeps the composition until this activity's lifecycle is destroyed, not just until the
        // view detaches.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            AppTheme(false) {
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    ReportConfigView(intent.getSerializableExtra("report_type") as Report, intent.getStringExtra("report_item_id"))
                }
            }
        }
    }
}
