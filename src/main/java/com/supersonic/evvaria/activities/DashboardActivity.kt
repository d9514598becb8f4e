/*
 * Runs the main dashboard screen. A four-page ViewPager2 is driven by the bottom navigation, and a
 * side drawer offers sync, login and other screens depending on whether the user is a subscriber.
 * On creation it also starts several independent checks: Play in-app updates, acknowledgement of
 * subscription purchases, an optional locale-gated banner, and the Android 13+ notification
 * permission. The injected SyncPresenter is attached in onCreate and reports back through the
 * DashboardView overrides (progress, errors, showList, onSyncFinished). binding, appUpdateManager
 * and showBadge are shared across callbacks, so binding must be inflated before any of them run.
 */
package com.supersonic.evvaria.activities

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.frame.ui.MainPagerAdapter
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import billing.purchases.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import billing.purchases.queryPurchases
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.supersonic.evvaria.R
import com.supersonic.evvaria.BuildConfig
import app.databinding.DrawerNavigationBinding
import app.fragments.RefreshListener
import app.intents.DashboardIntents
import app.intents.MessagesIntents
import app.intents.SettingsIntents
import app.intents.TaskListIntents
import kotlinx.coroutines.launch
import logging.Logger
import navigation.IntentFactory
import login.createLoginIntent
import presenter.DashboardView
import app.presenter.SyncPresenter
import lordavik.ui.ActivityUtils
import app.util.ContainerLayoutHelper
import app.util.CsvSupport
import app.util.UserSession
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the presenter's view, as the target of onRefresh (which turns on the message badge) and
 * as a billing purchases listener.
 */
class DashboardActivity() : DashboardBaseActivity(), DashboardView, RefreshListener,
    PurchasesUpdatedListener {

    /**
     * Dereferenced with !! in checkPurchases, setupNavigation and the drawer click handler, so
     * injection must fill it before onCreate reaches those calls, or they throw.
     */
    @JvmField
    @Inject
    var purchaseManager: UserSession? = null

    private lateinit var binding: DrawerNavigationBinding

    /**
     * Every use goes through ?., so if this is not injected, sync, upload and database actions do
     * nothing at all rather than failing.
     */
    @JvmField
    @Inject
    var presenter: SyncPresenter? = null
    /**
     * Passed to both the flexible and the immediate update flows, so onActivityResult can
     * recognise either one's result by this value.
     */
    private val updateRequestCode = 5
    /**
     * Set only by onRefresh and read in onCreateOptionsMenu; nothing shown here sets it back to
     * false.
     */
    private var showBadge = false
    /**
     * Created in checkForUpdates during onCreate; it is also used in onResume,
     * onInstallStateChanged and onDestroy.
     */
    private var appUpdateManager: AppUpdateManager? = null
    private var drawerToggle: ActionBarDrawerToggle? = null

    @JvmField
    @Inject
    var preferences: SharedPreferences? = null

    /**
     * Kept in a field so that the same instance registered in checkForUpdates is the one
     * unregistered in onDestroy; a fresh lambda at each call would not match.
     */
    private val installStateListener = InstallStateUpdatedListener {
        onInstallStateChanged(it)
    }

    /**
     * registerForActivityResult must run before the activity is started, and a property
     * initializer runs during construction, which meets that rule.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        onPermissionResult(it)
    }


    private val navigationListener =
        BottomNavigationView.OnNavigationItemSelectedListener { navigationItem -> onNavItemSelected(navigationItem) }


    /**
     * The order matters: binding first, then the presenter attach, the pager and its adapter, then
     * navigation (which reads the pager and calls the presenter), and only then the background
     * checks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawerNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarInclude.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The view must be attached before setupNavigation calls updateSessionUser, so the
        // presenter has a target for its callbacks.
        presenter?.attachView(this)

        binding.viewPager.adapter = MainPagerAdapter(supportFragmentManager, lifecycle, this)
        // Keeps the bottom bar's checked item in line with the visible page, and rebuilds the
        // options menu so onPrepareOptionsMenu can recompute which items suit the new page. This
        // assumes that bottom menu item N matches page N.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.bottomNavigation.menu.getItem(position).isChecked = true
                invalidateOptionsMenu()
            }
        })
        binding.viewPager.isNestedScrollingEnabled = true
        // Swiping is off, so pages change only in code: through onNavItemSelected or selectPage.
        binding.viewPager.isUserInputEnabled = false
        // Keeps up to two pages on each side of the current one alive, so switching among the four
        // pages rarely recreates a fragment.
        binding.viewPager.offscreenPageLimit = 2
        // The page the intent names is chosen once the pager has its adapter.
        setupNavigation()

        checkForUpdates()
        checkPurchases()
        showAdvertIfPoland()
        requestNotificationPermission()
    }


    /**
     * Only non-guest subscribers go through this. The billing client connects asynchronously; on
     * an OK setup, the subscription purchases are queried in lifecycleScope, so the work is
     * cancelled if the activity is destroyed. Each purchase that is in the PURCHASED state but not
     * yet acknowledged is then acknowledged.
     */
    private fun checkPurchases() {
        if (!CsvSupport.isGuest(purchaseManager!!) && purchaseManager!!.isSubscriber()) {
            val billingClient = BillingClient.newBuilder(this)
                .setListener { billingResult: BillingResult?, list: MutableList<Purchase?>? ->
                    logNothingToDo(
                        billingResult,
                        list
                    )
                }
                .enablePendingPurchases()
                .build()
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Any other setup code ends here silently, with no query and no retry.
                    if (OK == billingResult.responseCode) {
                        lifecycleScope.launch {
                            val result: PurchasesResult = queryPurchases(billingClient,
                                BillingClient.ProductType.SUBS
                            )
                            // Pending purchases and already acknowledged ones are skipped, so
                            // running this again at each launch does not acknowledge anything
                            // twice.
                            result.purchasesList.forEach { purchase ->
                                if (!purchase.isAcknowledged && purchase.purchaseState
                                    == Purchase.PurchaseState.PURCHASED
                                ) {
                                    val acknowledgePurchaseParams = AcknowledgePurchaseParams
                                        .newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()
                                    billingClient
                                        .acknowledgePurchase(
                                            acknowledgePurchaseParams
                                        ) { billingResult: BillingResult ->
                                            acknowledgeSubResponse(
                                                billingResult
                                            )
                                        }
                                }
                            }
                        }
                    }
                }

                // Only logs; the connection is not restarted here.
                override fun onBillingServiceDisconnected() {
                    Logger.info("Billing disconnected")
                }
            })
        }
    }

    private fun logNothingToDo(billingResult: BillingResult?, list: MutableList<Purchase?>?) {
        Logger.info("Nothing to do here")
    }

    /**
     * Always logs the numeric response code; only OK adds a second line.
     */
    private fun acknowledgeSubResponse(billingResult: BillingResult) {
        Logger.info("Sub acknowledge response: " + billingResult.responseCode)
        if (billingResult.responseCode == OK) {
            Logger.info("Sub acknowledge")
        }
    }

    /**
     * A flexible update starts only when an update is available, the client version is at least
     * DAYS_FOR_FLEXIBLE_UPDATE days stale, and the flexible type is allowed. For example, a
     * staleness of 7 qualifies, 6 logs "Nothing to update", and a null staleness becomes -1, so it
     * never qualifies. The install listener is registered right away, before the asynchronous info
     * task reports back.
     */
    private fun checkForUpdates() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if ((appUpdateInfo.clientVersionStalenessDays()
                        ?: -1) >= DAYS_FOR_FLEXIBLE_UPDATE && appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.FLEXIBLE
                    )
                ) {
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this,
                        updateRequestCode
                    )
                    // This return skips the "Nothing to update" log that every other outcome
                    // reaches.
                    return@addOnSuccessListener
                }
            }
            Logger.info("Nothing to update")
        }

        appUpdateManager?.registerListener(installStateListener)
    }

    /**
     * Reacts only to DOWNLOADED; completeUpdate asks Play to install the downloaded flexible
     * update, and the snackbar tells the user.
     */
    private fun onInstallStateChanged(installState: InstallState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            Logger.info("An update has been downloaded")
            appUpdateManager!!.completeUpdate()
            showUpdateSnackbar()
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase?>?) {
    }

    /**
     * The page indexes 0 to 3 here must match both the adapter's page order and the bottom menu
     * order that onPageSelected relies on. Returning true marks the tapped item as selected; an
     * unknown id returns false and leaves the selection unchanged.
     */
    private fun onNavItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bottom_navigation_home -> {
                binding.viewPager.currentItem = 0
                return true
            }

            R.id.bottom_navigation_cloud -> {
                binding.viewPager.currentItem = 1
                return true
            }

            R.id.bottom_navigation_graph -> {
                binding.viewPager.currentItem = 2
                return true
            }

            R.id.bottom_navigation_list -> {
                binding.viewPager.currentItem = 3
                return true
            }

            else -> return false
        }
    }

    /**
     * The messages item has an action view that takes its clicks, so this forwards them by hand
     * into onOptionsItemSelected, which opens the messages screen.
     */
    private fun onActionViewClicked(item: MenuItem?) {
        onOptionsItemSelected(item!!)
    }

    private fun showGuestMenu() {
        binding.navigationView.menu.setGroupVisible(R.id.guest, true)
        binding.navigationView.menu.setGroupVisible(R.id.subscriber, false)
    }

    /**
     * Relabels the cloud entry as a sync action and hides the guest group; the subscriber group
     * keeps whatever visibility the menu resource gives it.
     */
    private fun showSubscriberMenu() {
        val menuItem = binding.navigationView.menu.findItem(R.id.menu_cloud_cta)
        menuItem.title = getString(R.string.sync_now)
        menuItem.icon = getDrawable(R.drawable.ic_sync_icon)
        binding.navigationView.menu.setGroupVisible(R.id.guest, false)
    }

    private fun onPermissionResult(isGranted: Boolean) {
    }

    /**
     * -1 means the intent carried no position, and it falls back to page 0; any other value is
     * used as given. For example, showList passes 1, so the new dashboard opens on page 1.
     */
    private fun selectPage(pageNumber: Int) {
        if (pageNumber != -1) {
            binding.viewPager.currentItem = pageNumber
        } else {
            binding.viewPager.currentItem = 0
        }
    }

    private fun setupNavigation() {
        binding.bottomNavigation.setOnNavigationItemSelectedListener(navigationListener)


        selectPage(intent.getIntExtra(DASHBOARD_POSITION, -1))
        drawerToggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.toolbarInclude.toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        // With the indicator off, the toggle no longer opens the drawer from the toolbar, so the
        // listener below does it instead.
        drawerToggle?.isDrawerIndicatorEnabled = false
        binding.drawerLayout.addDrawerListener(drawerToggle!!)
        binding.toolbarInclude.toolbar.setNavigationOnClickListener(View.OnClickListener { view: View? ->
            openDrawer(
                view
            )
        })
        // Brings the toggle's state in line with the drawer after the listener is added.
        drawerToggle?.syncState()
        presenter?.updateSessionUser()

        // The menu is chosen once, at creation; a change in subscription status shows only after
        // the activity is recreated.
        if (purchaseManager!!.isSubscriber()) {
            showSubscriberMenu()
        } else {
            showGuestMenu()
        }

        // Every click returns true, so any tapped drawer entry is marked as selected, even ids
        // with no branch. The cloud entry shows an error in DEMO builds, uploads everything for
        // subscribers, and otherwise closes the database before sending the user to login.
        binding.navigationView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_cloud_cta -> {
                    if (BuildConfig.DEMO) {
                        ContainerLayoutHelper.showDefaultError(binding.drawerLayout, this)
                    } else if (purchaseManager!!.isSubscriber()) {
                        presenter?.uploadAll()
                    } else {
                        presenter?.closeDatabase()
                        startActivity(createLoginIntent(this))
                    }
                }

                R.id.menu_about -> {
                    startActivity(Intent(this, AboutActivity::class.java))
                }

                R.id.menu_relationships -> {
                    startActivity(IntentFactory.create(this))
                }

                R.id.menu_settings -> {
                    startActivity(SettingsIntents.create(this))
                }

                R.id.menu_import -> {
                    presenter?.closeDatabaseAndShowList()
                }
            }
            true
        }
    }


    /**
     * Opens the drawer anchored on the left edge, so the drawer layout must place the navigation
     * view on that side.
     */
    private fun openDrawer(view: View?) {
        binding.drawerLayout.openDrawer(Gravity.LEFT)
    }

    /**
     * Runs again after each invalidateOptionsMenu call: the task items show only on page 3, and
     * the advert item only on page 0 when the locale country equals COUNTRY. The null checks let
     * it cope with a menu that lacks any of these items.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.menu_task_list)
        if (item != null) {
            item.setVisible(binding.viewPager.currentItem == 3)
        }
        val item2 = menu.findItem(R.id.menu_add_task)
        if (item2 != null) {
            item2.setVisible(binding.viewPager.currentItem == 3)
        }
        val advertItem = menu.findItem(R.id.menu_open_advert)
        if (advertItem != null) {
            advertItem.setVisible(
                binding.viewPager.currentItem == 0 && Locale.getDefault()
                    .country == COUNTRY
            )
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Handled ids return true; anything else goes to super, which covers the home/up button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_task_list -> {
                startActivity(TaskListIntents.createTaskListIntent(this, true))
            }

            R.id.menu_add_task -> {
                startActivity(TaskListIntents.createTaskListIntent(this))
            }

            R.id.menu_open_messages -> {
                startActivity(MessagesIntents.createMessagesIntent(this))
            }

            R.id.menu_open_advert -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://partner.example/advert.html")
                    )
                )
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun showUpdateSnackbar() {
        ContainerLayoutHelper.showSnackbarMessage(
            binding.contentLayout,
            getString(R.string.app_ready_to_update)
        )
    }

    /**
     * The POST_NOTIFICATIONS runtime permission exists only from API 33, so older versions skip
     * this entirely. The three paths are: already granted (nothing to do), a rationale dialog
     * first, or a direct request through permissionLauncher.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    // Permission already granted
                }

                shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS
                ) -> {
                    val builder = AlertDialog.Builder(this)
                    // Since the dialog can be cancelled, dismissing it leaves the permission
                    // unrequested until the next launch reaches this code again.
                    builder.setCancelable(true)
                    builder.setTitle(getString(R.string.alarms))
                    builder.setMessage(getString(R.string.permission_explanation))
                    builder.setPositiveButton(R.string.ok) { dialogInterface, i: Int ->
                        onPermissionRationaleConfirmed(dialogInterface, i)
                    }

                    val dialog: AlertDialog = builder.create()
                    dialog.show()
                }

                else -> {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * This path asks through ActivityCompat with request code 1, so its answer arrives through the
     * activity's permission result callback and not through permissionLauncher.
     */
    private fun onPermissionRationaleConfirmed(dialogInterface: DialogInterface, i: Int) {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1
        )
    }

    /**
     * The banner shows only when the ADVERT flag is true (an unset flag counts as true) and the
     * default locale's country equals COUNTRY; a null preferences object shows nothing.
     */
    private fun showAdvertIfPoland() {
        preferences?.let { preferences ->
            if (preferences.getBoolean(ADVERT, true)
                && Locale.getDefault().country == COUNTRY) {
                binding.pagerContainer.visibility = VISIBLE
                binding.menuButton.setOnClickListener { openAdvertPage(it) }
                binding.iconFirst.setOnClickListener { dismissAdvert(it) }
            }
        }
    }

    /**
     * Stores false, so later launches skip the banner; apply writes asynchronously.
     */
    private fun dismissAdvert(view: View) {
        preferences?.edit()?.putBoolean(ADVERT, false)?.apply()
        binding.pagerContainer.visibility = GONE
    }

    private fun openAdvertPage(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://partner.example/advert.html")))
    }

    /**
     * refreshSession runs at every resume. If Play reports a developer-triggered update already in
     * progress, for example because the user left during an install, the flow is resumed as
     * IMMEDIATE.
     */
    override fun onResume() {
        super.onResume()
        refreshSession()
        appUpdateManager?.appUpdateInfo
            ?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        updateRequestCode
                    )
                }
            }
    }

    override fun showError(error: Throwable) {
        ContainerLayoutHelper.showError(
            error,
            binding.contentLayout, this
        )
    }

    override fun showProgress() {
        ActivityUtils.showLoaderForAppCompat(this)
    }

    override fun hideProgress() {
        ActivityUtils.hideLoader()
    }

    /**
     * The database was closed for the list, so a fresh dashboard opens on the apiary list page and
     * reads it anew.
     */
    override fun showList() {
        startActivity(DashboardIntents.createDashboardIntent(this, 1))
    }

    /**
     * Everything was uploaded and the user signed out, so the start screen takes over.
     */
    override fun onSyncFinished() {
        startActivity(createLoginIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * Re-run after each invalidateOptionsMenu call; once showBadge is true, the badge view inside
     * the messages action view is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.dashboard_menu, menu)
        val messageMenuItem = menu.findItem(R.id.menu_open_messages)
        val badge = messageMenuItem.actionView
        if (badge != null) {
            // The click listener is attached to the action view, because the action view receives
            // the clicks instead of the menu item.
            badge.setOnClickListener { view: View -> onActionViewClicked(messageMenuItem) }
        }
        if (showBadge) {
            val badgeView = badge?.findViewById<View>(R.id.badge)
            badgeView?.visibility = VISIBLE
        }
        return true
    }

    /**
     * Only results for updateRequestCode are checked, and any code other than RESULT_OK (for
     * instance a declined update) is logged as an error.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == updateRequestCode) {
            if (resultCode != RESULT_OK) {
                Logger.error("Cannot update app: $resultCode")
            }
        }
    }

    /**
     * Turns the badge on and rebuilds the menu, so onCreateOptionsMenu shows it.
     */
    override fun onRefresh() {
        showBadge = true
        invalidateOptionsMenu()

    }

    /**
     * Unregistered before super so the update manager stops calling back into an activity that is
     * being destroyed.
     */
    override fun onDestroy() {
        appUpdateManager?.unregisterListener(installStateListener)
        super.onDestroy()
    }


    /**
     * Opens the same IntentFactory target as the relationships drawer entry and
     * openAccountSettings.
     */
    override fun openAccount() {
        startActivity(IntentFactory.create(this))
    }

    override fun dismissRateDialog() {
        ActivityUtils.hideLoader()
    }

   override fun openAccountSettings() {
        startActivity(IntentFactory.create(this))
    }

    override fun showHelp() {
        ActivityUtils.showLoaderForAppCompat(this)
    }

    companion object {
        /**
         * Public so that other code can put a page index into the intent extras that selectPage
         * reads.
         */
        const val DASHBOARD_POSITION = "dashboard_position"
        private const val ADVERT = "com.supersonic.evvaria.prefs.advert"
        private const val COUNTRY = "PL"
        /**
         * The minimum client staleness, in days, that checkForUpdates requires before it offers a
         * flexible update.
         */
        private const val DAYS_FOR_FLEXIBLE_UPDATE = 7
    }
}
