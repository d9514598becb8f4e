package app.presenter

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.dao.FamilyDao
import app.dao.HiveDao
import app.dao.QueenDao
import app.enums.ChangeType
import app.enums.HiveStatus
import app.enums.QueenName
import app.enums.QueenSource
import app.enums.QueenState
import app.enums.QueenStatus
import app.enums.Strength
import app.enums.Temperament
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.mvp.model.Family
import com.supersonic.evvaria.mvp.model.Queen
import com.supersonic.evvaria.mvp.model.audit.FamilyAudit
import com.supersonic.evvaria.mvp.model.audit.QueenAudit
import java.util.Date
import javax.inject.Inject

/**
 * Presenter for handling the "Requeen" functionality.
 * This class is responsible for creating new families and queens
 *
 */
class RequeenPresenter @Inject constructor() : BasePresenter2<InspectionFormContract>() {
    /**
     * Null until injection; repository calls are skipped while null, but userSession is
     * dereferenced with !! and throws.
     */
    @Inject @JvmField var familyRepository: FamilyDao? = null

    @Inject @JvmField var queenRepository: QueenDao? = null

    @Inject @JvmField var hiveRepository: HiveDao? = null

    @Inject @JvmField var userSession: UserSession? = null

    /**
     * Creates a new Family object with the provided attributes.
     *
     * @param strength The strength of the family.
     * @param temperament The temperament of the family.
     * @param hiveId The identifier of the hive where the family is located.
     * @return A new Family object.
     */
    fun createFamily(
        strength: Strength,
        temperament: Temperament,
        hiveId: String,
    ): Family {
        // Created and modified are both set to the current time.
        return Family(strength, temperament, hiveId, Date(), Date(), userSession!!.newId())
    }

    /**
     * Creates a new Queen object with the provided details.
     *
     * @param race The race of the queen.
     * @param number The numeric identifier for the queen.
     * @param year The year the queen was born.
     * @param name The name of the queen (optional).
     * @param source The source of the queen.
     * @param state The state of the queen.
     * @param status The status of the queen.
     * @param checked Indicates if the queen has been checked (optional).
     * @param clipped Indicates if the queen has been clipped (optional).
     * @param notes Additional notes about the queen (optional).
     * @param hiveId The identifier of the hive where the queen is located.
     * @return A new Queen object.
     */
    fun createQueen(
        race: QueenName,
        number: Int,
        year: Int,
        name: String?,
        source: QueenSource,
        state: QueenState,
        status: QueenStatus,
        checked: Boolean?,
        clipped: Boolean?,
        notes: String?,
        hiveId: String,
    ): Queen {
        // The two nulls are left unset; created and modified take the current time.
        return Queen(
            race,
            number,
            year,
            name,
            Date(),
            source,
            state,
            status,
            null,
            null,
            Date(),
            Date(),
            hiveId,
            checked,
            clipped,
            notes,
            userSession!!.newId(),
        )
    }

    /**
     * Next number is count plus one, wrapped modulo 999. Example: count 5 gives 6, count 998 gives
     * 0, count 1997 gives 0; a missing repository gives 1.
     */
    fun getNextQueenNumber(): Int {
        val count = queenRepository?.count2()
        return count?.plus(1)?.rem(999) ?: 1
    }

    /**
     * Replaces a queen in the specified hive.
     *
     * @param family The new family to be inserted for the queen.
     * @param queen The new queen to be inserted.
     * @param hiveId The identifier of the hive where the queen will be replaced.
     */
    fun replaceQueen(
        family: Family,
        queen: Queen,
        hiveId: String,
    ) {
        // Insert the new family and queen into the repositories
        familyRepository?.insertFamily(family)
        // Each write is followed by its audit row attributed to the current user.
        familyRepository?.insertFamilyAudit(FamilyAudit(family, userSession!!.newId()))
        // The new queen is inserted, like the family.
        queenRepository?.insertQueen(queen)
        queenRepository?.insertAuditRecord(QueenAudit(queen, userSession!!.newId()))
        val session = userSession!!

        if (session.isSyncEnabled) {
            val request =
                WorkEnqueuer.enqueueFamily(
                    family.localId,
                    ChangeType.CREATE,
                    userSession!!.token,
                )
            // Family and queen each use their local id as the unique work name, so REPLACE
            // discards older pending work for the same record.
            WorkManager.getInstance().enqueueUniqueWork(
                family.localId,
                ExistingWorkPolicy.REPLACE,
                request,
            )
        }

        val session1 = userSession!!

        if (session1.isSyncEnabled) {
            val request =
                WorkEnqueuer.enqueueQueen(
                    queen.localId,
                    ChangeType.CREATE,
                    userSession!!.token,
                )
            WorkManager.getInstance().enqueueUniqueWork(
                queen.localId,
                ExistingWorkPolicy.REPLACE,
                request,
            )
        }
        // Retrieve the hive and update its status and family
        val hive = hiveRepository?.findHiveByLocalId(hiveId)
        // Nothing happens to the hive when it is not found; the view is still notified.
        hive?.apply {
            status = HiveStatus.ACTIVE
            // The hive's family reference is cleared and the hive is marked active again.
            this.family = null
            hiveRepository?.updateHive(this)
            val session2 = userSession!!
            if (session2.isSyncEnabled) {
                val request =
                    WorkEnqueuer.enqueueHive(
                        hive.localId,
                        ChangeType.MODIFY,
                        userSession!!.token,
                    )
                // APPEND chains this change after pending work for the same hive, so earlier hive
                // edits are sent first.
                WorkManager.getInstance().enqueueUniqueWork(
                    hive.localId,
                    ExistingWorkPolicy.APPEND,
                    request,
                )
            }
        }
        view?.finishWithResult()
    }
}
