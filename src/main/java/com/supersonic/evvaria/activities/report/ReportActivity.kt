package com.supersonic.evvaria.activities.report

import android.os.Bundle
import androidx.compose.foundation.layout.f
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.databinding.ComposeLinearBinding
import app.enums.ReportType
import app.material.DashboardListener
import app.material.MaterialTheme
import app.report.ReportSelectionList
import app.ui.AppTheme
import app.util.UserSession
import javax.inject.Inject

/**
 * Generic report activity that displays a list of reports
 * Requires an Intent with the "report_type" extra
 */
class ReportActivity : ReportInjector() {

    @JvmField @Inject
    var viewModel: UserSession? = null

    private lateinit var binding: ComposeLinearBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is lateinit and must be assigned here, before initCompose reads its
        // composeView.
        binding = ComposeLinearBinding.inflate(layoutInflater)
        setContentView(binding.contentLayout)
        initViews()
        initCompose()
    }

    /**
     * initialize compose resources for the ReportActivity
     */
    private fun initCompose() {
        // The composition strategy is set before setContent so that it governs the first
        // composition.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.c_2)
        binding.composeView.setContent {
            AppTheme(false) {
                DashboardListener(modifier = Modifier.f(), backgroundColor = MaterialTheme.a.A()) {
                    // The cast throws when "report_type" is missing or not a ReportType, so
                    // launchers must always supply it. "report_item_id" may be absent and is
                    // passed as null.
                    ReportSelectionList(intent.getSerializableExtra("report_type") as ReportType, intent.getStringExtra("report_item_id"))
                }
            }
        }
    }
}
