/*
 * Shows one apiary's screen: a two-tab pager (list and statistics) built by ApiaryPagerAdapter, a
 * toolbar menu for editing, deleting, sorting, searching, reporting and moving hives, and a button
 * that adds a hive. The apiary is named by the "apiary_id" intent extra and resolved through the
 * injected presenter, both in onCreate and in onNewIntent, which also rebuilds the pager. Sort and
 * search choices go to the pager's current fragment, cast to ApiaryInspectionsFragment. Screens
 * started for a result report back by request code to onActivityResult, which chains the hive-move
 * steps.
 */
package com.supersonic.evvaria.activities

import app.frame.ui.ApiaryPagerAdapter
import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Apiary
import app.databinding.PagerScreenBinding2
import app.dialog.ConfirmBottomSheet
import app.dialog.ConfirmDialog
import app.dialog.ConfirmListener
import app.dialog.ConfirmListener2
import app.dialog.EnumChoiceDialog
import app.dialog.EnumSelectionListener
import app.enums.DashboardAction
import app.enums.InspectionFilter
import app.enums.ReportType
import app.fragments.ApiaryInspectionsFragment
import app.fragments.ListView
import app.intents.ApiarySelectListIntents
import app.intents.HiveSelectListIntents
import app.intents.NewApiaryIntents
import app.intents.NewHiveIntents
import app.intents.PurchasesIntents
import app.intents.VetInspectionListIntents
import logging.Logger
import app.presenter.ApiaryPresenter
import app.presenter.ErrorViewContract
import reports.ReportIntents
import app.util.ContainerLayoutHelper
import app.util.CsvSupport
import app.util.UserSession
import javax.inject.Inject

class HiveListActivity : HiveListActivityBase(), ListView, ConfirmListener2, ErrorViewContract,
    EnumSelectionListener {
    @Inject
    @JvmField
    var presenter: ApiaryPresenter? = null

    @Inject
    @JvmField
    var licenseChecker: UserSession? = null

    private lateinit var binding: PagerScreenBinding2

    lateinit var apiaryId: String
    lateinit var apiary: Apiary

    /**
     * Set by showList; the shown code only stores it.
     */
    private var hives: List<Any?>? = null
    /**
     * Hive ids returned by the hive selection screen, held between the REQUEST_MOVE_HIVES result
     * and the later REQUEST_SELECT_APIARY result, since the two arrive in separate
     * onActivityResult calls.
     */
    private var hiveIds: List<String>? = null

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private fun findApiary(localId: String): Apiary {
        var found = presenter?.findApiary(localId)
        // Throws IllegalStateException when the presenter is null or has no apiary for localId, so
        // callers get a non-null Apiary or an exception.
        checkNotNull(found)
        return found
    }

    private val sortMode: InspectionFilter
        // Current sort mode, NUMBER when the presenter has none
        get() = presenter?.sortMode ?: InspectionFilter.NUMBER

    private fun getTabTitle(position: Int): CharSequence? {
        // Position 0 gets the list label and every other position the statistics label, so with
        // two tabs index 1 is statistics.
        return getString(if (position == 0) R.string.label_list else R.string.label_statistics)
    }

    /**
     * Stores the selected sort mode and applies it to the current fragment
     */
    override fun onEnumSelected(item: Enum<*>) {
        // Other enum types are ignored. Storing the mode in the presenter lets onPageSelected and
        // the sort dialog's preselection use the same value later.
        if (item is InspectionFilter) {
            presenter?.sortMode = item
            ((binding.pager.adapter as ApiaryPagerAdapter).currentFragment as ApiaryInspectionsFragment).setFilter(item)
        }
    }

    override fun showList(hives: List<Any?>?) {
        this.hives = hives
        // Makes the system rebuild the action bar menu after a new list arrives.
        invalidateOptionsMenu()
    }

    /**
     * Deletes the hives of the apiary and then the apiary itself
     */
    override fun onConfirm() {
        // Called from the delete ConfirmDialog, which gets this activity as its listener; the
        // apiary's hives are deleted before the apiary itself.
        presenter?.deleteApiaryHives(apiary)
        presenter?.deleteApiary(apiary)
    }

    override fun onDismiss() {
    }

    override fun onRetry() {
        // A retry after an error closes this screen instead of reloading it.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_EDIT_APIARY -> if (resultCode == RESULT_OK) {
                // The edit screen may have changed the apiary, so it is reloaded by apiaryId and
                // the toolbar title refreshed.
                apiary = findApiary(apiaryId)
                if (apiary != null) {
                    binding.included.toolbar.title = apiary.name
                } else {
                    finish()
                }
            }
            REQUEST_MOVE_HIVES -> if (resultCode == RESULT_OK) {
                // Requesting the move bees activity has succeeded and come with the list of
                // hives to move to an apiary
                hiveIds = data?.getStringArrayListExtra("hive_IDS")
                // The ids are kept in the field until the apiary selection returns; only then does
                // the move run.
                if (hiveIds != null) {
                    // Get a list of lordavik and let the user select the apiary to move the bees
                    // to.
                    val intent = ApiarySelectListIntents.createApiarySelectListIntent(this)
                    startActivityForResult(intent, REQUEST_SELECT_APIARY)
                }
            }
            REQUEST_SELECT_APIARY -> if (resultCode == RESULT_OK) {
                // Example: hives ["a", "b"] picked, then apiary "X" selected, gives
                // moveHives(["a", "b"], "X"); nothing moves if no ids were kept or no apiary id
                // came back.
                if (!hiveIds.isNullOrEmpty()) {
                    val apiaryId = data?.getStringExtra("apiary_id")
                    if (apiaryId != null) {
                        presenter?.moveHives(hiveIds!!, apiaryId)
                    }
                }
            }
        }
        // Runs after the request codes are handled, so the base class still receives every result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PagerScreenBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.included.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        presenter?.attachView(this)

        // The launching intent must carry "apiary_id": apiary is lateinit and is read when the
        // pager adapter is built below.
        if (intent.hasExtra("apiary_id")) {
            apiaryId = intent.getStringExtra("apiary_id")!!
            apiary = findApiary(apiaryId!!)
            supportActionBar?.setTitle(apiary.name)
        }

        // The adapter receives the resolved apiary, so this must follow the lookup above.
        binding.pager.adapter = ApiaryPagerAdapter(supportFragmentManager, apiary)
        binding.tabs.setupWithViewPager(binding.pager)

        // Set the titles of the two tabs
        for (i in 0..1) {
            // Assumes the tab layout holds exactly two tabs after setupWithViewPager; a missing
            // tab makes the !! throw.
            binding.tabs.getTabAt(i)!!.setText(getTabTitle(i))
        }

        // Set a listener on the ViewPager
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            /**
             * Applies the presenter's sort mode to the current fragment
             */
            override fun onPageSelected(position: Int) {
                // Each page has its own fragment, so the stored sort mode is pushed to whichever
                // fragment becomes current; nothing happens while the adapter has no current
                // fragment.
                if (presenter != null) {
                    val fragment =
                        binding.pager.adapter as ApiaryPagerAdapter
                    if (fragment.currentFragment != null) {
                        val listFragment =
                            fragment.currentFragment as ApiaryInspectionsFragment?
                        listFragment!!.setFilter(presenter!!.sortMode)
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        bottomSheetBehavior = BottomSheetBehavior.from(binding.firstContainer)
        // The sheet starts hidden; the callback hides the action button once the sheet is fully
        // expanded and shows it again when hidden, leaving it unchanged in other states such as
        // dragging.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> binding.actionButton.hide()
                    BottomSheetBehavior.STATE_HIDDEN -> binding.actionButton.show()
                    else -> {
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        // Adding goes through onAddHiveClick, which checks the hive limit before any dialog opens.
        binding.actionButton.setOnClickListener(View.OnClickListener { onAddHiveClick(it) })
        applyScreenSettings()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        val inflater = menuInflater
        inflater.inflate(R.menu.hive_list, menu)

        // Associate searchable configuration with the SearchView
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        // The SearchView uses this activity's searchable configuration from the SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Each text change and each submit filter the current fragment's inspections with the
            // same text; returning true marks the event handled.
            override fun onQueryTextChange(newText: String?): Boolean {
                ((binding.pager.adapter as ApiaryPagerAdapter).currentFragment as ApiaryInspectionsFragment).filterInspections(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                ((binding.pager.adapter as ApiaryPagerAdapter).currentFragment as ApiaryInspectionsFragment).filterInspections(query)
                return true
            }
        })
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("apiary_id")) {
            // Logs whether the new extra names the apiary already shown, then reloads; the pager
            // gets a new adapter for the new apiary, so the tab titles are set again.
            Logger.log(
                "Is the apiary id: %s",
                apiaryId == intent.getStringExtra("apiary_id")
            )
            apiaryId = intent.getStringExtra("apiary_id")!!
            apiary = findApiary(apiaryId!!)
            supportActionBar?.setTitle(apiary.name)
            binding.pager.adapter = ApiaryPagerAdapter(supportFragmentManager, apiary)
            for (i in 0..1) {
                binding.tabs.getTabAt(i)!!.setText(getTabTitle(i))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Branches that don't return fall through to the final return true, marking the item
        // handled; unknown ids go to the base class.
        when (item.itemId) {
            R.id.edit_action -> {
                val intent = NewApiaryIntents.createNewApiaryIntent(this, apiary.localId)
                // Its RESULT_OK is handled in onActivityResult by reloading the apiary and its
                // title.
                startActivityForResult(intent, REQUEST_EDIT_APIARY)
            }
            R.id.delete_action -> {
                val title = getString(R.string.title_delete)
                val message = getString(R.string.delete_apiary_message)
                val buttonText: String = getString(R.string.yes)
                val dialog: ConfirmDialog = ConfirmDialog.newInstance(
                    title,
                    message,
                    buttonText,
                    this
                )
                dialog.show(supportFragmentManager, "a")
                return true
            }
            R.id.sort_action -> {
                val title = getString(R.string.title_sort_by)
                // The dialog preselects the current sortMode and reports the user's choice to
                // onEnumSelected.
                val dialog: EnumChoiceDialog = EnumChoiceDialog.newInstance(
                    title,
                    InspectionFilter.values().toList(),
                    sortMode,
                    this,
                    false
                )
                val tag = "sort_hive"
                dialog.show(supportFragmentManager, tag)
            }
            R.id.report_action -> {
                val intent: Intent = ReportIntents.createReportIntent(
                    this,
                    ReportType.APIARY_REPORT,
                    apiaryId
                )
                startActivity(intent)
                return true
            }
            R.id.generate_qr_code -> {
                ContainerLayoutHelper.showUnknownError(binding.root, this)
                return true
            }
            R.id.vet_inspection -> {
                startActivity(
                    VetInspectionListIntents.createVetInspectionListIntent(
                        this,
                        apiary.localId
                    )
                )
                return true
            }
            R.id.move_bees -> {
                // First of two steps: hive selection in MOVE_HIVES mode for this apiary's localId;
                // its result leads to apiary selection and then to presenter.moveHives.
                startActivityForResult(
                    HiveSelectListIntents.createHiveSelectListIntent(
                        this,
                        DashboardAction.MOVE_HIVES,
                        true,
                        apiaryId = apiary.localId
                    ),
                    REQUEST_MOVE_HIVES
                )
                return true
            }
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * On clicking the add hive button, check whether another hive may be added; if not,
     * open the purchases screen
     */
    private fun onAddHiveClick(view: View) {
        val count = presenter?.countHives()
        checkNotNull(count)
        // count is non-null after checkNotNull, and licenseChecker must be set or this throws.
        addHive(this, count, licenseChecker!!, AddHiveCallback(this))
    }

    /**
     * Starts the new hive screen with the choice made in the add hive dialog
     */
    private class AddHiveCallback(private val activity: HiveListActivity) : ConfirmListener {
        override fun onConfirm(choice: Boolean) {
            val apiaryId = activity.apiary.localId
            // The new hive screen gets the apiary, the dialog's choice and whether the statistics
            // tab (pager index 1) is showing.
            activity.startActivityForResult(
                NewHiveIntents.createNewHiveIntent(
                    activity,
                    apiaryId,
                    choice,
                    activity.binding.pager.currentItem == 1
                ),
                REQUEST_ADD_HIVE
            )
        }
    }

    companion object {
        /**
         * The add hive check of an apiary's screens: when the hive limit is reached the purchases
         * screen opens instead of the add dialog, whose choice goes to [callback].
         */
        fun addHive(activity: FragmentActivity, count: Int, licenseChecker: UserSession, callback: ConfirmListener) {
            // CsvSupport.canAddHive decides from the hive count and the user session; when it
            // refuses, the purchases screen opens and no dialog is shown.
            if (!CsvSupport.canAddHive(count, licenseChecker)) {
                activity.startActivity(PurchasesIntents.createPurchasesIntent(activity))
            } else {
                ConfirmBottomSheet.newInstance(callback)
                    .show(activity.supportFragmentManager, "add_hive_dialog")
            }
        }

        /**
         * Request codes must stay distinct because onActivityResult dispatches on them.
         */
        private const val REQUEST_EDIT_APIARY = 1
        val REQUEST_ADD_HIVE = 2
        val REQUEST_MOVE_HIVES = 3
        val REQUEST_SELECT_APIARY = 4

        val REQUEST_EXTRA = 5
    }
}
