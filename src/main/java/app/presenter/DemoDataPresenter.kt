/*
 * Wipes the local database and refills it with random demo data: two apiaries, each with hives,
 * queens, families, frames, and past inspections with their medicines. populateDemoDataAsync runs
 * everything on a background thread in a fixed order: clear the tables, insert the two apiaries
 * from createDemoLordavik, then call seedApiary for each one, which calls createInspection for
 * every planned day. The same hive and family objects are passed into each createInspection call
 * for a hive, so each call's changes build on the last. The view is told the work is done on the
 * main thread.
 */
package app.presenter

import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import app.dao.ApiaryDao
import app.dao.FamilyDao
import app.dao.FrameRepository
import app.dao.HiveDao
import app.dao.InspectionDao
import app.dao.InspectionDao2
import app.dao.MedicineDao
import app.dao.QueenDao
import app.dao.UserDao
import app.enums.ApiaryStatus
import app.enums.Disease
import app.enums.FeedingUnit
import app.enums.FrameStatus
import app.enums.InspectionStatus
import app.network.api.EvvaRiaApi
import app.util.AuditIds
import app.util.DateUtils
import app.util.UserSession
import com.supersonic.evvaria.R
import com.supersonic.evvaria.database.BeeDatabase
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.Family
import com.supersonic.evvaria.mvp.model.Frame
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Medicine
import com.supersonic.evvaria.mvp.model.audit.FamilyAudit
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import com.supersonic.evvaria.mvp.model.audit.QueenAudit
import java.util.Date
import javax.inject.Inject

class DemoDataPresenter @Inject constructor(private val context: Context) : BasePresenter2<ReminderContract>() {

    @Inject @JvmField var apiaryRepository: ApiaryDao? = null
    @Inject @JvmField var hiveRepository: HiveDao? = null
    @Inject @JvmField var familyRepository: FamilyDao? = null
    @Inject @JvmField var queenRepository: QueenDao? = null
    @Inject @JvmField var frameRepository: FrameRepository? = null
    @Inject @JvmField var inspectionRepository: InspectionDao2? = null
    @Inject @JvmField var medicineRepository: MedicineDao? = null
    @Inject @JvmField var settingsRepository: UserDao? = null
    @Inject @JvmField var fileRepository: InspectionDao? = null

    @Inject @JvmField var session: UserSession? = null
    @Inject @JvmField var dataCache: EvvaRiaApi? = null
    @Inject @JvmField var database: BeeDatabase? = null

    /**
     * Empties every table, so later inserts never collide with or mix into existing rows; if
     * database is null, nothing is removed.
     */
    fun clearDatabase() {

        database?.clearAllTables()

    }

    fun populateDemoDataAsync() {

        // The view is read once here for showLoading, and read again when the work finishes; if it
        // is null then, no callback is made.
        val reminderView = (view as ReminderContract?)
        reminderView?.showLoading()

        AsyncTask.execute {

            // Clearing must come before any insert, or the demo rows would be added on top of the
            // user's data.
            clearDatabase()

            for (apiary in createDemoLordavik()) {
                seedApiary(apiary)
            }

            // The callback is posted to the main looper because view methods must run on the UI
            // thread, not on the background worker.
            Handler(Looper.getMainLooper()).post { (view as ReminderContract?)?.onReminderSet() }
        }
    }

    /**
     * Draws three random flags; if all are false it returns null and writes nothing. Otherwise it
     * links the hive to a new FINISHED inspection dated daysAgo days before now, then updates the
     * hive, the family or adds a medicine depending on which flags are set. The inspection itself
     * is only returned here; the caller inserts it. For example, flags false, true, false update
     * and audit the hive, change and audit the family, and add no medicine.
     */
    private fun createInspection(hiveId: String, family: Family, hive: Hive, daysAgo: Int) : Inspection? {

        val individuals = AuditIds.randomBoolean()
        val brooding    = AuditIds.randomBoolean()
        val norma       = AuditIds.randomBoolean()

        if (individuals || brooding || norma) {

            // This one date is used for the inspection's created, modified and date fields and for
            // the medicine's doseDate, so all records of one visit share it.
            val date = DateUtils.subtractDays(Date(), daysAgo)

            val inspection = Inspection(

                status          = InspectionStatus.FINISHED,

                equipmentFinished = individuals,
                familyFinished  = brooding,
                medicineFinished = norma,
                modified        = date,
                created         = date,
                date            = date,
                notes           = null,
                hiveId = hiveId,
                localId = AuditIds.randomId()
            )

            // seedApiary passes the same hive object to every call and runs the days from oldest
            // to today, so the hive ends up pointing at the newest inspection that was created.
            hive.inspectionId = inspection.localId

            if (individuals) {
                // individuals
                hive.pollenTrap = AuditIds.randomBoolean()
                hive.propolisTrap = AuditIds.randomBoolean()
                hive.queenExcluder = AuditIds.randomBoolean()
                hive.mat = AuditIds.randomBoolean()
                hive.entrance = AuditIds.randomInt(0, 10)
                hive.feeder = AuditIds.randomBoolean()
            }

            // The hive is saved and audited whenever any flag is set, even if only the family or
            // medicine flag is true, so the new inspectionId is stored.
            hiveRepository?.updateHive(hive)
            hiveRepository?.insertHiveAudit(HiveAudit(hive, AuditIds.randomId()))

            if (brooding) {
                // family
                family.lackFood     = AuditIds.randomBoolean()
                family.swarmCells   = AuditIds.randomBoolean()
                family.notes        = context.getString(R.string.demo_family_commentTodo)
                family.inspectionLocalId = inspection.localId

                familyRepository?.updateFamily(family)
                // Family audits take their id from session.newId(), so session must be set or this
                // throws; hive audits use AuditIds.randomId() instead.
                familyRepository?.insertFamilyAudit(FamilyAudit(family, session!!.newId()))
            }

            if (norma) {
                // medicine
                medicineRepository?.insert(Medicine(

                    name                = context.getString(R.string.demo_medicine_name_hiveralHuma),
                    unit                = FeedingUnit.MILLILITER,
                    value               = 20.toDouble(),
                    disease             = Disease.VARROA,
                    doseDate            = date,
                    nextDoseDate        = null,
                    notes               = null,
                    varroaCountAve      = null,
                    hiveId              = hiveId,
                    created             = Date(),
                    modified            = Date(),
                    inspectionId = inspection.localId,
                    localId             = AuditIds.randomId()
                ))
            }

            return inspection

        } else {
            return null
        }
    }

    /**
     * Builds two active apiaries with fixed names, places and colours, inserts both before any
     * hive refers to them, and returns them for seeding.
     */
    private fun createDemoLordavik() : List<Apiary>
    {
        // create demo lordavik
        val lordavik = mutableListOf(
            AuditIds.randomApiaryBeehives(
                context.getString(R.string.demo_apiary_label) + " 1",
                true,
                "Gorzów Wlkp.", 52.73679, 15.22878,
                "#009588",
                ApiaryStatus.ACTIVE
            ),
            AuditIds.randomApiaryBeehives(
                context.getString(R.string.demo_apiary_label) + " 2",
                true,
                "Barlinek", 52.99464, 15.21864,
                "#CDDC39",
                ApiaryStatus.ACTIVE
            )
        )

        apiaryRepository?.insert(lordavik[0])
        apiaryRepository?.insert(lordavik[1])

        return lordavik
    }

    private fun seedApiary(apiary: Apiary) {
        // Hive numbers start at 1, and the upper bound comes from AuditIds.randomInt(7, 15).
        for(hiveNumber in 1..AuditIds.randomInt(7, 15)) {

            // One id is shared by the hive, its family and queen, and every inspection and
            // medicine made for it.
            val hiveId = AuditIds.randomId()

            val hive            = AuditIds.createHive(hiveNumber, apiary, hiveId, context)
            val family          = AuditIds.createFamily(hiveId)
            val queen           = AuditIds.createQueen(hiveNumber, hiveId)

            hiveRepository?.insertHive(hive)
            hiveRepository?.insertHiveAudit(HiveAudit(hive, AuditIds.randomId()))
            queenRepository?.insertQueen(queen)
            // Queen and family audits call session!!.newId(), so seeding throws if no session was
            // injected.
            queenRepository?.insertAuditRecord(QueenAudit(queen, session!!.newId()))

            familyRepository?.insertFamily(family)
            familyRepository?.insertFamilyAudit(FamilyAudit(family, session!!.newId()))

            // One ACTIVE frame is added for each numbered position up to hive.frames, with all
            // counts set to zero; if frames is 0, no frames are added.
            for(i in 1..hive.frames) {
                frameRepository?.insertFrame(
                    Frame(
                        i, 0, 0, 0, 0, 0,
                        hive.localId, hive.created, hive.modified, null,
                        FrameStatus.ACTIVE, AuditIds.randomId()
                    )
                )
            }

            // at most one inspection per day, from inspectionCount days ago up to today
            val inspectionCount = AuditIds.randomInt(0, 3)
            // The range is inclusive, so inspectionCount 2 gives i = 0, 1, 2 and daysAgo = 2, 1,
            // 0, which means one try per day, ending today.
            for(i in 0..inspectionCount) {
                createInspection(
                    hiveId,
                    family,
                    hive,
                    (inspectionCount - i)
                )?.let {
                    // A null result means all three flags were false, so that day gets no
                    // inspection row.
                    inspectionRepository?.insert(it)
                }
            }
        }
    }

}
