/*
 * Shows one apiary's hives in a Compose screen that sits inside a view-binding layout. The apiary
 * id comes from the launching intent. It goes both to the screen and to the add action. That
 * action asks the injected presenter for the hive count, passes it with the session to
 * HiveListActivity.addHive, and opens the new-hive screen when the choice is confirmed.
 */
package com.supersonic.evvaria.activities

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.databinding.ComposeConstraintBinding
import app.di.AppActivityComponent
import app.dialog.ConfirmListener
import app.intents.NewHiveIntents
import app.presenter.ApiaryPresenter
import app.util.UserSession
import javax.inject.Inject
import theme.BeeSmartTheme
import ui.ApiaryHivesScreen

class ApiaryHivesActivity : BaseActivity() {
    @Inject
    @JvmField
    var presenter: ApiaryPresenter? = null

    @Inject
    @JvmField
    var licenseChecker: UserSession? = null

    private lateinit var binding: ComposeConstraintBinding

    override fun inject() {
        (generatedComponent() as AppActivityComponent).injectApiaryHivesActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ComposeConstraintBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // If this extra is missing, initCompose is skipped and the compose view stays empty,
        // though the action bar is still set up.
        val apiaryId = intent.getStringExtra("apiary_id")
        setupActionBar()
        apiaryId?.let { initCompose(it) }
    }

    private fun initCompose(apiaryId: String) {
        binding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // it to this activity rather than to window attachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                BeeSmartTheme(
                    darkTheme = false // принудительная смена темы
                ) {
                    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                        // The lambda captures apiaryId, so the add action targets the apiary this
                        // screen was opened for.
                        ApiaryHivesScreen(apiaryId) { onAddHiveClick(apiaryId) }
                    }
                }

            }
        }
    }

    /**
     * The add action, as the hive list's add button: the purchases screen at the hive limit, else
     * the hive kind, then the new hive screen. The list is read again when this screen starts again.
     */
    private fun onAddHiveClick(apiaryId: String) {
        // Both injected fields are forced non-null here, so this throws if injection has not run.
        // The hive count is read from the presenter on each click.
        HiveListActivity.addHive(this, presenter!!.countHives(), licenseChecker!!, object : ConfirmListener {
            override fun onConfirm(choice: Boolean) {
                // The confirmed choice is passed into the intent along with the apiary id.
                startActivity(NewHiveIntents.createNewHiveIntent(this@ApiaryHivesActivity, apiaryId, choice, false))
            }
        })
    }
}
