package com.supersonic.evvaria.activities

import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.databinding.ComposeHostBinding
import app.intents.StoreComposables

class StoreActivity : BaseActivity() {

    private lateinit var binding: ComposeHostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ComposeHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The compose view comes from the binding, so it is configured only after
        // `setContentView`.
        setupComposeView()
        applyScreenSettings()
    }

    private fun setupComposeView() {
        binding.compose.setViewCompositionStrategy(ViewCompositionStrategy.c_2.b)
        // All screen content comes from `StoreComposables.storeContent`. The activity keeps no
        // state beyond the binding.
        binding.compose.setContent(StoreComposables.storeContent)
    }
}
