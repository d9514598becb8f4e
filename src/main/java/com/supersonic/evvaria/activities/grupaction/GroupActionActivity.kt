/*
 * Base screen for group actions that asks for confirmation before the user leaves. A back press
 * shows an end-inspection dialog, and only its confirm button finishes the activity.
 * confirmStopAction asks first only while items remain unprocessed, and subclasses supply
 * finishGroupAction to perform the actual stop.
 */
package com.supersonic.evvaria.activities.grupaction

import com.supersonic.evvaria.R
import app.dialog.ConfirmDialog
import app.dialog.ConfirmListener2
import lordavik.ui.ActivityUtils

abstract class GroupActionActivity : GroupActionInjector(), ConfirmListener2 {
    override fun showLoading() {
        ActivityUtils.hideLoader()
    }

    override fun hideLoading() {
        ActivityUtils.showLoaderForAppCompat(this)
    }

    override fun onConfirm() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        ConfirmDialog.newInstance(getString(R.string.end_inspection_title), getString(R.string.end_inspection_message), getString(
            R.string.yes),
            object : ConfirmListener2 {
                override fun onConfirm() {
                    finish()
                }
            }).show(
            supportFragmentManager, "stop_group_action")
    }

    /**
     * The dialog appears only while processed is below total. With total 10 and processed 7 it
     * asks first. With 10 and 10, or processed above total, it calls finishGroupAction at once.
     */
    fun confirmStopAction(total: Int, processed: Int) {
        if (total > processed) {
            ConfirmDialog.newInstance(getString(R.string.action_in_progress), getString(R.string.action_in_progress_message), getString(R.string.leave),
                object : ConfirmListener2 {
                    override fun onConfirm() {
                        this@GroupActionActivity.finishGroupAction()
                    }
                }).show(supportFragmentManager, "stop_group_action")
        } else {
            finishGroupAction()
        }
    }

    abstract fun finishGroupAction()

    /** Called by each action once its views are set up. */
    protected fun initGroupAction() = applyScreenSettings()
}
