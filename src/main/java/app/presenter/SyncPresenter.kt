package app.presenter

import android.annotation.SuppressLint
import android.content.SharedPreferences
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
import app.dao.UserDao
import app.dao.VetInspectionDao
import app.enums.ParentType
import logging.Logger
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.ApiaryCache
import app.util.UserSession
import app.evvaria.dto.SyncRequest
import app.network.api.EvvaRiaApi
import androidx.work.WorkManager
import app.mvp.sync.toFamily
import app.mvp.sync.toHive
import com.supersonic.evvaria.database.BeeDatabase
import javax.inject.Inject

class SyncPresenter @Inject constructor() : BasePresenter2<BaseActivity2>() {

  @Inject // used in updateSessionUser, uploadAll and onSyncSuccess in this class
  @JvmField
  var session: UserSession? = null

  @Inject // used in setFirstRun in this class
  @JvmField
  var preferences: SharedPreferences? = null

  @Inject // used in updateSessionUser in this class
  @JvmField
  var userRepository: UserDao? = null

  @Inject  // used in uploadall in this class
  @JvmField
  var apiaryRepository: ApiaryDao? = null

  @Inject // used in uploadall in this class
  @JvmField
  var hiveRepository: HiveDao? = null

  @Inject // used in uploadall in this class
  @JvmField
  var feedingRepository: FeedingDao? = null

  @Inject // used in uploadall in this class
  @JvmField
  var vetRepository: VetInspectionDao? = null

  @Inject // used in uploadall in this class
  @JvmField
  var noteRepository: NoteDao? = null

  @Inject // used in uploadall in this class
  @JvmField
  var inspectionRepository: InspectionDao2? = null

  @Inject // used in uploadall in this class
  @JvmField
  var medicineRepository: MedicineDao? = null

  @Inject // used in uploadall in this class
  @JvmField
  var queenRepository: QueenDao? = null

  @Inject // used in uploadall in this class
  @JvmField
  var colonyRepository: FamilyDao? = null

  @Inject // used in uploadall in this class
  @JvmField
  var frameRepository: FrameRepository? = null

  @Inject // used in uploadall in this class
  @JvmField
  var harvestRepository: InspectionDao? = null

  @Inject // used in uploadall in this class
  @JvmField
  var syncClient: EvvaRiaApi? = null

  @Inject // used to close the database
  @JvmField
  var database: BeeDatabase? = null

  fun updateSessionUser() {
    //Check user changes into session
    UserSession.user = userRepository?.getUser()
  }

   fun closeDatabaseAndShowList() {
    database?.close()
    getView()?.showList()
  }

  fun closeDatabase() {
    database?.close()
  }

  @SuppressLint("CheckResult")
  fun uploadAll() {
    getView()?.showProgress()
    // The first-run flag is set before any upload starts, so it stays true even if the upload
    // fails.
    setFirstRun(true)
    val userId = session!!.token
    val apiaryChanges = apiaryRepository?.getPending()
    val openHives = hiveRepository?.getActiveHives()
    // Each audit goes up as the entity it snapshots. A required field that is null throws here,
    // before any request is built.
    val closedHives = hiveRepository?.getAllHives()?.map { it.toHive() }
    val openQueens = queenRepository?.getQueenList()
    val closedQueens = queenRepository?.getAllQueens()?.map { it.toQueen() }
    val openFamilies = colonyRepository?.getAllFamilies()
    val closedFamilies = colonyRepository?.getAllFamilyAudits()?.map { it.toFamily() }
    val frames = frameRepository?.getAllFrames()
    val inspections = inspectionRepository?.getAll()
    val medicines = medicineRepository?.getAll()
    val feedings = feedingRepository?.getAllFeedings()
    val vetInspections = vetRepository?.getAll()
    val notes = noteRepository?.getAll()
    val harvests = harvestRepository?.getAllInspections()

    //Apart from lordavik, at most the first 100 items of each type are uploaded
    val apiaryUpload = syncClient!!.uploadSync(userId, SyncRequest(apiaryChanges ?: listOf(), ParentType.APIARY))
    // Each list is cut to its first 100 items, e.g. 250 hives send indices 0..99 and 40 send all
    // 40. A null result sends an empty list.
    val hiveOpenUpload = syncClient!!.uploadSync(userId, SyncRequest(openHives?.subList(0, minOf(openHives.size, 100)) ?: listOf(), ParentType.HIVE))
    val hiveCloseUpload = syncClient!!.uploadSync(userId, SyncRequest(closedHives?.subList(0, minOf(closedHives.size, 100)) ?: listOf(), ParentType.HISTORY_HIVE))
    val colonyUpload = syncClient!!.uploadSync(userId, SyncRequest(openFamilies?.subList(0, minOf(openFamilies.size, 100)) ?: listOf(), ParentType.COLONY))
    val colonyCloseUpload = syncClient!!.uploadSync(userId, SyncRequest(closedFamilies?.subList(0, minOf(closedFamilies.size, 100)) ?: listOf(), ParentType.HISTORY_COLONY))
    val queenOpenUpload = syncClient!!.uploadSync(userId, SyncRequest(openQueens?.subList(0, minOf(openQueens.size, 100)) ?: listOf(), ParentType.QUEEN))
    val queenCloseUpload = syncClient!!.uploadSync(userId, SyncRequest(closedQueens?.subList(0, minOf(closedQueens.size, 100)) ?: listOf(), ParentType.HISTORY_QUEEN))
    val frameUpload = syncClient!!.uploadSync(userId, SyncRequest(frames?.subList(0, minOf(frames.size, 100)) ?: listOf(), ParentType.FRAME))
    val inspectionUpload = syncClient!!.uploadSync(userId, SyncRequest(inspections?.subList(0, minOf(inspections.size, 100)) ?: listOf(), ParentType.INSPECTION))
    val medicineUpload = syncClient!!.uploadSync(userId, SyncRequest(medicines?.subList(0, minOf(medicines.size, 100)) ?: listOf(), ParentType.MEDICINE))
    val feedingUpload = syncClient!!.uploadSync(userId, SyncRequest(feedings?.subList(0, minOf(feedings.size, 100)) ?: listOf(), ParentType.FEEDING))
    val vetsUpload = syncClient!!.uploadSync(userId, SyncRequest(vetInspections?.subList(0, minOf(vetInspections.size, 100)) ?: listOf(), ParentType.VETS))
    val noteUpload = syncClient!!.uploadSync(userId, SyncRequest(notes?.subList(0, minOf(notes.size, 100)) ?: listOf(), ParentType.NOTE))
    val harvestUpload = syncClient!!.uploadSync(userId, SyncRequest(harvests?.subList(0, minOf(harvests.size, 100)) ?: listOf(), ParentType.HARVEST))

    // andThen runs the uploads one after another in this order, with logout last. A failure stops
    // the rest, so logout only follows a full upload.
    val upload = apiaryUpload
        .andThen(hiveOpenUpload)
        .andThen(hiveCloseUpload)
        .andThen(colonyUpload)
        .andThen(colonyCloseUpload)
        .andThen(queenOpenUpload)
        .andThen(queenCloseUpload)
        .andThen(frameUpload)
        .andThen(inspectionUpload)
        .andThen(medicineUpload)
        .andThen(feedingUpload)
        .andThen(vetsUpload)
        .andThen(noteUpload)
        .andThen(harvestUpload)
        .andThen(syncClient!!.logout(userId))
    // The network work runs on the io scheduler, and results come back on the main thread because
    // the callbacks touch the view.
    upload
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          onSyncSuccess()

        }, { err ->
          //Subscriber has failed, hide the progress
          getView()?.hideProgress()

          Logger.error("Sync upload failed")
          getView()?.showError(err!!)
        })
  }

  /**
   * Runs only after every upload and logout have completed.
   */
  private fun onSyncSuccess() {
    //Subscriber has now finished successfully, hide the progress
    getView()?.hideProgress()
    Logger.info("Sync upload finished successfully")
    //Cancel all pending workers
    WorkManager.getInstance().cancelAllWork()
    //TODO DB transaction count (and work) uploaded numbers
    //Reset session
    session!!.logout()
    // The uploaded data leaves the device with the user
    database?.clearAllTables()
    // The database is closed before the cache is cleared and before the view is told sync
    // finished.
    database?.close()
    //Evict cached Apiary list
    ApiaryCache.clear()
    getView()?.onSyncFinished()
  }

  fun setFirstRun(firstRun : Boolean) {
    // apply() writes asynchronously. Readers must use this exact key string.
    preferences!!.edit().putBoolean("com.supersonic.evvaria.prefs.firstRun",firstRun).apply()
  }
}
