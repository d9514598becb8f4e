/*
 * Lets the user pick one of five group actions, then an apiary, then opens the matching
 * group-action screen for that apiary and shows a success message when it returns.
 * onActionSelected remembers the action and starts the apiary chooser. onActivityResult reads
 * "apiary_id" from the chooser's result and uses the remembered action to choose the intent and
 * request code. Each action has its own request code, so a later RESULT_OK shows which success
 * message to put on contentLayout.
 */
package com.supersonic.evvaria.activities.grupaction

import app.frame.ui.ActionAdapter
import adapters.ActionListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.supersonic.evvaria.R
import com.supersonic.evvaria.activities.BaseActivity
import app.databinding.ListToolbarBinding
import app.enums.DashboardAction
import app.groupaction.intents.feedingIntent
import app.groupaction.intents.harvestIntent
import app.groupaction.intents.inspectionIntent
import app.groupaction.intents.medicineIntent
import app.groupaction.intents.queenExchangeIntent
import app.intents.ApiarySelectListIntents
import app.util.ContainerLayoutHelper

class SelectGroupActionActivity : BaseActivity(), ActionListener {

    private lateinit var binding: ListToolbarBinding
    /**
     * Set in onActionSelected and read when the apiary chooser returns; it is kept only in this
     * field.
     */
    private var selectedAction: DashboardAction? = null
    /**
     * All six request codes differ, which lets onActivityResult tell the results apart.
     */
    private val selectActionRequest = 34
    private val feedingRequest = 35
    private val medicineRequest = 36
    private val harvestRequest = 37
    private val queenRequest = 38
    private val inspectionRequest = 39

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled chooser, or one that returns no apiary id, starts nothing.
        if (requestCode == selectActionRequest && resultCode == Activity.RESULT_OK) {
            val id = data?.getStringExtra("apiary_id")
            if (id != null) {
                // A null selection, or any action outside the five handled cases, falls into else
                // and starts nothing.
                when (selectedAction) {
                    DashboardAction.FEEDING -> {
                        val feedingIntent = feedingIntent(id)
                        startActivityForResult(feedingIntent, feedingRequest)
                    }
                    DashboardAction.MEDICINE -> {
                        val feedingIntent = medicineIntent(id)
                        startActivityForResult(feedingIntent, medicineRequest)
                    }
                    DashboardAction.HARVEST -> {
                        val feedingIntent = harvestIntent(id)
                        startActivityForResult(feedingIntent, harvestRequest)
                    }
                    DashboardAction.QUEEN -> {
                        val feedingIntent = queenExchangeIntent(id)
                        startActivityForResult(feedingIntent, queenRequest)
                    }
                    DashboardAction.INSPECTION -> {
                        val feedingIntent = inspectionIntent(id)
                        startActivityForResult(feedingIntent, inspectionRequest)
                    }
                    else -> {}
                }
            }
        }

        // Each success check matches exactly one request code, so each result shows at most one
        // message, and a cancelled group action shows none.
        if (requestCode == feedingRequest && resultCode == Activity.RESULT_OK) {
            ContainerLayoutHelper.showSnackbarMessage(
                binding.contentLayout,
                getString(R.string.msg_hive_feeding_success)
            )
        }

        if (requestCode == medicineRequest && resultCode == Activity.RESULT_OK) {
            ContainerLayoutHelper.showSnackbarMessage(
                binding.contentLayout,
                getString(R.string.msg_hive_medicine_success)
            )
        }

        if (requestCode == harvestRequest && resultCode == Activity.RESULT_OK) {
            ContainerLayoutHelper.showSnackbarMessage(
                binding.contentLayout,
                getString(R.string.msg_hive_harvest_success)
            )
        }

        if (requestCode == queenRequest && resultCode == Activity.RESULT_OK) {
            ContainerLayoutHelper.showSnackbarMessage(
                binding.contentLayout,
                getString(R.string.msg_hive_queen_success)
            )
        }
        if (requestCode == inspectionRequest && resultCode == Activity.RESULT_OK) {
            ContainerLayoutHelper.showSnackbarMessage(
                binding.contentLayout,
                getString(R.string.msg_hive_inspection_success)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListToolbarBinding.inflate(layoutInflater)
        // contentLayout is both the content view and the snackbar anchor used in onActivityResult.
        setContentView(binding.contentLayout)
        setSupportActionBar(binding.toolbarInclude.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // The list order is the display order, and every entry has a branch in onActivityResult.
        val actions = listOf(
            DashboardAction.MEDICINE,
            DashboardAction.FEEDING,
            DashboardAction.HARVEST,
            DashboardAction.QUEEN,
            DashboardAction.INSPECTION
        )
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerList.layoutManager = layoutManager
        val adapter = ActionAdapter(
            context = this,
            actions = actions,
            listener = this
        )
        binding.recyclerList.adapter = adapter
        applyScreenSettings()
    }

    override fun onActionSelected(action: DashboardAction) {
        selectedAction = action
        // The action goes to the apiary chooser and is also kept here, because onActivityResult
        // reads only the apiary id from the chooser's result.
        val intent = ApiarySelectListIntents.createApiarySelectListIntent(this, action)
        startActivityForResult(intent, selectActionRequest)
    }
}
