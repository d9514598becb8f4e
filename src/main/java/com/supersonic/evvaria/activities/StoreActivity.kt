/*
 * Shows the store screen as Compose content inside a view-based layout, then applies the shared
 * screen settings.
 */
package com.supersonic.evvaria.activities

import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.databinding.ComposeOnlyBinding
import app.intents.StoreComposables

class StoreActivity : BaseActivity() {

    private lateinit var binding: ComposeOnlyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ComposeOnlyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupComposeView()
        applyScreenSettings()
    }

    private fun setupComposeView() {
        // The composition is disposed when the hosting view tree's lifecycle is destroyed, which
        // ties it to the activity's lifecycle rather than to the view detaching.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // All screen content comes from `StoreComposables.LAMBDA_3`. The activity keeps no
        // state beyond the binding.
        binding.composeView.setContent(StoreComposables.LAMBDA_3)
    }
}
