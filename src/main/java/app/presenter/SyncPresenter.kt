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
import app.log.Logger
import app.rx.Schedulers
import app.rxandroid.AndroidSchedulers
import app.util.ApiaryCache
import app.util.UserSession
import app.evvaria.dto.SyncRequest
import app.network.api.EvvaRiaApi
import app.work.SessionManager
import com.supersonic.evvaria.database.BeeDatabase
import com.supersonic.evvaria.mvp.model.Family
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Queen
import javax.inject.Inject

class SyncPresenter : BasePresenter2() {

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
    session!!.setUser(userRepository?.getUser())
  }

   fun closeDatabaseAndShowList() {
    database?.close()
    getView<BaseActivity2>()?.showList()
  }

  fun closeDatabase() {
    database?.close()
  }

  @SuppressLint("CheckResult")
  fun uploadAll() {
    getView<BaseActivity2>()?.showProgress()
    // The first-run flag is set before any upload starts, so it stays true even if the upload
    // fails.
    setFirstRun(true)
    val userId = session!!.userId
    val apiaryChanges = apiaryRepository?.getPending()
    val openHives = hiveRepository?.getActiveHives()
    // Each hive is copied with broodBox set to null. Any other required field that is null throws
    // here, before any request is built.
    val closedHives = hiveRepository?.getAllHives()?.map {
      Hive(
          it.number!!, it.name!!, it.model!!, it.frames!!, it.supers!!,
          it.halfSupers!!, it.workerComb!!,
          it.hasPollenTrap!!, it.hasPropolisTrap!!,
          it.hasQueenCage!!, it.hasQueenExcluder!!,
          it.hasSwarmTrap!!, it.hasFeeder!!,
          it.bottomBoard!!, it.hasInsulator!!, it.hasLandingBoard!!,
          it.hasMat!!, it.isNuc!!, it.totalHoney!!,
          it.entrance!!, broodBox = null,
          apiaryId = it.apiaryId!!,
          localId = it.localId, created = it.created!!, modified = it.modified!!, status = it.status!!,
          false, null,
          publicHive = it.isPublic, lastInspection = it.lastInspection,
          inspection = it.inspectionId)
    }
    val openQueens = queenRepository?.getQueenList()
    val closedQueens = queenRepository?.getAllQueens()?.map {
      Queen(name = it.name!!, year = it.year!!, number = it.number!!, subtype = it.subtype,
          enterDate = it.enterDate!!, source = it.source!!, state = it.state!!, status = it.status!!,
          notes = it.notes,
          queenInspection = it.inspectionLocalId, created = it.created!!, modified = it.modified!!, localId = it.localId,
          hiveId = it.hiveId, checkQueen = it.checkQueen,
          replace = it.replace, customIdentification = it.customIdentification!!)
    }
    val openFamilies = colonyRepository?.getAllFamilies()
    val closedFamilies = colonyRepository?.getAllFamilyAudits()?.map {
      Family(
          it.strength!!, it.temperament!!,
          it.lackFood!!, it.swarmCells!!,
          it.swarming!!, it.framesBrood!!,
          it.framesHoney!!, it.framesCappedHoney!!,
          it.framesPerga!!, 0.0,
          it.uncappedBrood!!, it.inspectionLocalId, it.status!!, localId=it.localId, false,
          modified = it.modified!!, created = it.created!!, notes = it.notes!!, hiveId = it.hiveId!!)
    }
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
          getView<BaseActivity2>()?.hideProgress()

          Logger.error("Sync upload failed")
          getView<BaseActivity2>()?.showError(err!!)
        })
  }

  /**
   * Runs only after every upload and logout have completed.
   */
  private fun onSyncSuccess() {
    //Subscriber has now finished successfully, hide the progress
    getView<BaseActivity2>()?.hideProgress()
    Logger.info("Sync upload finished successfully")
    //Cancel all pending workers
    SessionManager.getInstance().cancelAll()
    //TODO DB transaction count (and work) uploaded numbers
    //Reset session
    session!!.resetSyncState()
    // The database is closed before the cache is cleared and before the view is told sync
    // finished.
    database?.close()
    //Evict cached Apiary list
    ApiaryCache.clear()
    getView<BaseActivity2>()?.onSyncFinished()
  }

  fun setFirstRun(firstRun : Boolean) {
    // apply() writes asynchronously. Readers must use this exact key string.
    preferences!!.edit().putBoolean("com.supersonic.evvaria.prefs.firstRun",firstRun).apply()
  }
}
