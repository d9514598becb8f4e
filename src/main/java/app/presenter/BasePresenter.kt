/*
 * Settings-screen presenter that downloads the user's records from the server into local storage,
 * queues background sync jobs with WorkManager and registers the device's push token. The download
 * is one Rx chain: each step stores the previous response through an injected DAO and then starts
 * the next request. If any request fails, the remaining steps are skipped and the view gets the
 * error. Flags for first run, pending upload and token registration live in SharedPreferences.
 * `firstRun` and `uploadPending` cache the most recent read, so `isFirstRun` must run before
 * `handleEmptyLordavik` if the latter should see the stored value.
 */
package app.presenter

import android.content.Context
import android.content.SharedPreferences
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.supersonic.evvaria.mvp.model.User
import app.evvaria.dto.PushToken
import app.dao.ApiaryDao
import app.dao.FamilyDao
import app.dao.FeedingDao
import app.dao.FrameRepository
import app.dao.HiveDao
import app.dao.InspectionDao
import app.dao.InspectionDao2
import app.dao.MedicineDao
import app.dao.NoteDao
import app.dao.QueenDao
import app.dao.TaskDao
import app.dao.TransactionDao
import app.dao.UserDao
import app.dao.VetInspectionDao
import app.network.api.EvvaRiaApi
import app.util.DateUtils
import logging.Logger
import app.util.UserSession
import app.util.WorkEnqueuer
import com.google.firebase.messaging.FirebaseMessaging
import com.supersonic.evvaria.BeeAppliaction
import com.supersonic.evvaria.mvp.model.Feeding
import com.supersonic.evvaria.mvp.model.Harvest
import com.supersonic.evvaria.mvp.model.Medicine
import com.supersonic.evvaria.mvp.model.Note
import com.supersonic.evvaria.mvp.model.Task
import com.supersonic.evvaria.mvp.model.Transaction
import com.supersonic.evvaria.mvp.model.VetInspection
import com.supersonic.evvaria.mvp.model.audit.ApiaryAudit
import com.supersonic.evvaria.mvp.model.audit.FamilyAudit
import com.supersonic.evvaria.mvp.model.audit.FrameAudit
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import com.supersonic.evvaria.mvp.model.audit.QueenAudit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.UUID
import javax.inject.Inject

/**
 * Dependencies arrive by field injection after construction. Most methods dereference
 * `userSession`, `apiService` or `preferences` with `!!`, so they must not be called before
 * injection has filled these fields.
 */
class BasePresenter @Inject constructor(private val context: Context) : BasePresenter2<SettingsViewContract>() {

    @JvmField
    @Inject
    var hiveRepository: HiveDao? = null

    @JvmField
    @Inject
    var queenRepository: QueenDao? = null
    @JvmField
    @Inject
    var colonyRepository: FamilyDao? = null
    @JvmField
    @Inject
    var frameRepository: FrameRepository? = null
    @JvmField
    @Inject
    var inspectionRepository: InspectionDao2? = null

    @JvmField
    @Inject
    var medicineRepository: MedicineDao? = null

    @JvmField
    @Inject
    var feedingRepository: FeedingDao? = null

    @JvmField
    @Inject
    var vetInspectionRepository: VetInspectionDao? = null
    @JvmField
    @Inject
    var noteRepository: NoteDao? = null

    /**
     * Harvests, not inspections, are written through this DAO, using `insertInspection` at the end
     * of `syncAll`.
     */
    @JvmField
    @Inject
    var recordRepository: InspectionDao? = null

    @JvmField
    @Inject
    var taskRepository: TaskDao? = null
    @JvmField
    @Inject
    var transactionRepository: TransactionDao? = null

    @JvmField
    @Inject
    var apiService: EvvaRiaApi? = null

    @JvmField
    @Inject
    var preferences: SharedPreferences? = null

    @JvmField
    @Inject
    var userSession: UserSession? = null

    @JvmField
    @Inject
    var apiaryRepository: UserDao? = null

    /**
     * Receives each downloaded lordavik record and its audit row. Its `pending` list is also what
     * `handleEmptyLordavik` checks.
     */
    @JvmField
    @Inject
    var apiaryAuditRepository: ApiaryDao? = null

    /**
     * Starts true and changes only when `isFirstRun` reads the preference. `handleEmptyLordavik`
     * uses whatever value was cached last.
     */
    private var firstRun = true
    /**
     * Holds the result of the last `isUploadPending` call.
     */
    private var uploadPending = false

    /**
     * Does nothing unless `lastSync` is non-null and the session is logged in. The requests run
     * strictly one after another, because each `flatMap` returns the next request only after its
     * loop has stored the current list. For example, a failure in `fetchFamilies` means frames,
     * inspections and every later type are never requested.
     */
    fun syncAll(lastSync: User?) {
        if (lastSync != null && userSession!!.isLoggedIn) {
            // Limits the download to records since 180 days before now, formatted as an HTTP date.
            // `fetchVetInspections` and `fetchTransactions` are called without it and take no such
            // limit.
            val date = DateUtils.formatHttpDate(DateUtils.subtractDays(Date(), 180))
            // Despite the name, this holds the session token, which is passed as the first
            // argument to every request below.
            val email = userSession!!.token
            (view as SettingsViewContract?)?.onSettingsSaved()

            val disposable = apiService!!.fetchLordavik(email, date)
                .flatMap { lordavik ->
                    for (apiary in lordavik) {
                        // Only the latest version of a record goes into the main table. Every
                        // version, current or not, is logged as an audit row under a new id.
                        if (apiary.latestVersion == true)
                            apiaryAuditRepository?.insert(apiary)
                        apiaryAuditRepository?.logAudit(ApiaryAudit(apiary, userSession!!.newId()))
                    }
                    apiService!!.fetchHives(email, date)
                }
                .flatMap { hives ->
                    for (hive in hives) {
                        if (hive.latestVersion == true)
                            hiveRepository?.insertHive(hive)
                        hiveRepository?.insertHiveAudit(HiveAudit(hive, userSession!!.newId()))
                    }
                    apiService!!.fetchQueens(email, date)
                }
                .flatMap { queens ->
                    for (queen in queens) {
                        if (queen.latestVersion == true)
                            queenRepository?.insertQueen(queen)
                        queenRepository?.insertAuditRecord(QueenAudit(queen, userSession!!.newId()))
                    }
                    apiService!!.fetchFamilies(email, date)
                }

                .flatMap { families ->
                    for (family in families) {
                        if (family.latestVersion == true)
                            colonyRepository?.insertFamily(family)
                        colonyRepository?.insertFamilyAudit(FamilyAudit(family, userSession!!.newId()))
                    }
                    apiService!!.fetchFrames(email, date)
                }
                .flatMap { frames ->
                    for (frame in frames) {
                        if (frame.latestVersion == true) {
                            frameRepository?.insertFrame(frame)
                        }
                        frameRepository?.insertFrameAudit(FrameAudit(frame, userSession!!.newId()))
                    }
                    apiService!!.fetchInspections(email, date)
                }
                .flatMap { inspections ->
                    for (inspection in inspections) {
                        // An inspection with no date takes its `modified` time as the date before
                        // it is stored.
                        if (inspection.date == null) {
                            inspection.date = inspection.modified
                        }
                        inspectionRepository?.insert(inspection)
                    }
                    apiService!!.fetchMedicines(email, date)
                }
                .flatMap { medicines: List<Medicine> ->
                    for (medicine in medicines) {
                        medicineRepository?.insert(medicine)
                    }
                    apiService!!.fetchFeedings(email, date)
                }
                .flatMap { feedings: List<Feeding> ->
                    for (feeding in feedings) {
                        feedingRepository?.upsertFeeding(feeding)
                    }
                    apiService!!.fetchVetInspections(email)
                }
                .flatMap { vetInspections: List<VetInspection> ->
                    for (vetInspection in vetInspections) {
                        // Vet inspections, tasks, transactions and harvests get `modified` reset
                        // to the device's current time before insertion. Medicines, feedings,
                        // notes and the versioned types keep the values they arrived with.
                        vetInspection.modified = Date()
                        vetInspectionRepository?.insert(
                            vetInspection
                        )
                    }
                    apiService!!.fetchTasks(email, date)
                }
                .flatMap { tasks: List<Task?> ->
                    for (task in tasks) {
                        task!!.modified = Date()
                        taskRepository?.insert(task)
                    }
                    apiService!!.fetchTransactions(email)
                }
                .flatMap { transactions: List<Transaction> ->
                    for (transaction in transactions) {
                        transaction.modified = Date()
                        transactionRepository?.insert(transaction)
                    }
                    apiService!!.fetchNotes(email, date)
                }
                .flatMap { notes: List<Note> ->
                    for (note in notes) {
                        noteRepository?.insert(note)
                    }
                    apiService!!.fetchHarvests(email, date)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ harvests: List<Harvest> ->
                    for (harvest in harvests) {
                        harvest.modified = Date()
                        recordRepository?.insertInspection(harvest)
                    }
                    (view as SettingsViewContract?)?.setNotificationsEnabled(true)
                }) { throwable ->
                    (view as SettingsViewContract?)?.showError(throwable)
                    (view as SettingsViewContract?)?.setNotificationsEnabled(false)
                }
            // Tracked in the inherited `disposables` container when it exists, so clearing that
            // container cancels a download still in progress.
            disposables?.add(disposable)
        }
    }

    /**
     * Calls `onSettingsReset` only when all of these hold: `enabled` is true, the cached
     * `firstRun` is true, the user is logged in, and `pending` is non-null but empty. A null
     * `pending` list does not count as empty.
     */
    fun handleEmptyLordavik(enabled: Boolean) {
        val lordavik = apiaryAuditRepository?.pending
        if (enabled && firstRun && userSession!!.isLoggedIn && lordavik != null && lordavik.isEmpty()) (view as SettingsViewContract?)?.onSettingsReset()
    }

    fun isUploadPending(): Boolean {
        // Defaults to false when the key has never been written.
        uploadPending = preferences!!.getBoolean("com.supersonic.evvaria.prefs.upload", false)
        return uploadPending
    }

    fun isFirstRun(): Boolean {
        // Defaults to true when the key is missing, so a fresh install counts as a first run until
        // `setFirstRun(true)` is called.
        firstRun = preferences!!.getBoolean("com.supersonic.evvaria.prefs.firstRun", true)
        return firstRun
    }

    fun isUserLoggedIn(): Boolean {
        return userSession!!.isLoggedIn
    }

    private fun isSyncOverdue(): Boolean {
        // `lastUpdate` is set by `scheduleSyncWork`.
        val lastUpdate = (context.applicationContext as BeeAppliaction).lastUpdate
        // The threshold is 2 × 60 × 60 × 1000 = 7,200,000 ms. A last update three hours ago gives
        // 10,800,000 ms, which is overdue. Exactly two hours is not overdue, because the
        // comparison is strict.
        return Date().time - lastUpdate.time > 2L * 60 * 60 * 1000 //greater than 2 hours
    }

    /**
     * Uses unique name "1" with `KEEP`, so a request is ignored while a job by that name is still
     * unfinished. `lastUpdate` is reset either way, which restarts the two-hour window in
     * `isSyncOverdue`.
     */
    fun scheduleSyncWork() {
        val workRequest = WorkEnqueuer.enqueueSync(userSession!!.token)
        WorkManager.getInstance().enqueueUniqueWork("1",
            ExistingWorkPolicy.KEEP, workRequest)

        (context.applicationContext as BeeAppliaction).lastUpdate = Date()
    }

    /**
     * Runs nothing unless the user is logged in. A sync job is queued only when the last one is
     * over two hours old, the token registration is attempted every time, and the upload job is
     * queued only while no upload is flagged as pending.
     */
    fun startSync() {
        if (isUserLoggedIn()) {
            if (isSyncOverdue()) {
                scheduleSyncWork()
            }
            registerFcmToken()
            if (!isUploadPending()) {
                schedulePeriodicSync()
            }
        }
    }

    fun registerFcmToken() {
        // Continues only when the stored `fcm_token` flag is already true (absent means false) and
        // the session is logged in. A failed registration writes false, so later calls stop here
        // until the flag is set true again.
        if (preferences?.getBoolean("com.supersonic.evvaria.prefs.fcm_token", false) == true && userSession != null && userSession!!.isLoggedIn) {
            try {
                // Token retrieval is asynchronous, so this method returns before the listener
                // runs. The outer `try` covers only the synchronous calls made here.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    try {
                        // A successful task with a null result is skipped without logging.
                        if (task.isSuccessful && task.result != null) {
                            val token = task.result
                            Logger.debug("Sending FCM token")
                            // Each registration sends a newly generated random UUID string
                            // alongside the session token.
                            val disposable = apiService!!.registerPushToken(userSession!!.token, UUID.randomUUID().toString(), PushToken(token!!))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                                        preferences?.edit()?.putBoolean("com.supersonic.evvaria.prefs.fcm_token", true)?.apply()
                                    }) {
                                        Logger.error("Cannot send fcm token")
                                        preferences?.edit()?.putBoolean("com.supersonic.evvaria.prefs.fcm_token", false)?.apply()
                                    }
                            disposables?.add(disposable)
                        }
                    } catch (e: Exception) {
                        // Catches exceptions thrown inside the listener, such as reading
                        // `task.result`, so they do not escape into the completion callback.
                        Logger.error("Cannot register to FCM")
                    }
                    Unit
                }.addOnFailureListener {
                    Logger.error("Cannot register to FCM")
                }
            } catch (e: Exception) {
                Logger.error("Cannot register to FCM")
            }
        }
    }

    /**
     * Stores the inverse of `done`: `setFirstRun(true)` writes false, so the next `isFirstRun`
     * returns false.
     */
    fun setFirstRun(done: Boolean) {
        preferences?.edit()?.putBoolean("com.supersonic.evvaria.prefs.firstRun", !done)?.apply()
    }

    /**
     * Queues the upload job under unique name "2", distinct from the download job's "1", so both
     * can be pending together. `KEEP` drops a new request while an earlier "2" job is unfinished.
     */
    fun schedulePeriodicSync() {
        val workRequest = WorkEnqueuer.enqueueUploadSync(userSession!!.token)
        WorkManager.getInstance().enqueueUniqueWork("2",
            ExistingWorkPolicy.KEEP, workRequest)
    }

    companion object
}
