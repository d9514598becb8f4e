package com.supersonic.evvaria.activities.report

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.databinding.ComposeLinearBinding
import app.enums.ReportType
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

    /** The screen has no views of its own besides the Compose content. */
    private fun initViews() = Unit

    /**
     * initialize compose resources for the ReportActivity
     */
    private fun initCompose() {
        // The composition strategy is set before setContent so that it governs the first
        // composition.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            AppTheme(false) {
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    // The cast throws when "report_type" is missing or not a ReportType, so
                    // launchers must always supply it. "report_item_id" may be absent and is
                    // passed as null.
                    ReportSelectionList(intent.getSerializableExtra("report_type") as ReportType, intent.getStringExtra("report_item_id"))
                }
            }
        }
    }
}
