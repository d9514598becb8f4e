package com.supersonic.evvaria.activities

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.databinding.ComposeConstraintBinding
import theme.BeeSmartTheme
import ui.ApiaryHivesScreen

class ApiaryHivesActivity : BaseActivity() {
    private lateinit var binding: ComposeConstraintBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ComposeConstraintBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        val apiaryId = intent.getStringExtra("apiary_id")
        setupActionBar()
        // Without an "apiary_id" extra the compose view is never given content, so the screen
        // shows only the action bar.
        apiaryId?.let { initCompose(it) }
    }

    private fun initCompose(apiaryId: String) {
        binding.composeView.apply {
            // Disposing on view-tree lifecycle destruction ties the composition to the activity's
            // lifetime rather than to window detachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                BeeSmartTheme(
                    darkTheme = false // принудительная смена темы
                ) {
                    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                        ApiaryHivesScreen(apiaryId)
                    }
                }

            }
        }
    }
}
