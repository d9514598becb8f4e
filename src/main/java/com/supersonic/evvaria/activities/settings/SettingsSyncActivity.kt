/*
 * Shows the sync settings screen. onCreate inflates a ComposeOnlyBinding, makes its root the
 * content view and fills its ComposeView with SettingsSyncScreenView, which reads nothing from the
 * Intent.
 */
package com.supersonic.evvaria.activities.settings

import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.databinding.ComposeOnlyBinding
import com.supersonic.evvaria.activities.BaseActivity
import view.settings.sync.SettingsSyncScreenView

class SettingsSyncActivity : BaseActivity() {

    private lateinit var binding: ComposeOnlyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ComposeOnlyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initCompose()
    }

    private fun initCompose() {
        // The composition is disposed only when this activity's lifecycle is destroyed, not when
        // the view detaches.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent { SettingsSyncScreenView() }
    }
}
