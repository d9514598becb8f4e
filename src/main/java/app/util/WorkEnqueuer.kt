/*
 * Builds WorkManager one-time requests for background workers that sync single records, record
 * batches or the whole session. Each method packs a ChangeType name, one or more record ids and
 * the user session string into a Data object. It then pairs that Data with a worker class and the
 * shared network constraint. No method schedules anything: each returns the built request, and
 * nothing runs until the caller passes it to WorkManager. Each worker reads its input back by the
 * exact key strings written here, so a key changed on only one side means the worker will not find
 * its value.
 */
package app.util

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.enums.ChangeType
import com.supersonic.evvaria.workers.ApiaryWorker
import com.supersonic.evvaria.workers.FamilyWorker
import com.supersonic.evvaria.workers.FeedingWorker
import com.supersonic.evvaria.workers.FrameWorker
import com.supersonic.evvaria.workers.HarvestWorker
import com.supersonic.evvaria.workers.HiveWorker
import com.supersonic.evvaria.workers.InspectionWorker
import com.supersonic.evvaria.workers.MedicineWorker
import com.supersonic.evvaria.workers.NoteWorker
import com.supersonic.evvaria.workers.ProductWorker
import com.supersonic.evvaria.workers.QueenWorker
import com.supersonic.evvaria.workers.StoreWorker
import com.supersonic.evvaria.workers.SyncWorker
import com.supersonic.evvaria.workers.TaskWorker
import com.supersonic.evvaria.workers.TransactionWorker
import com.supersonic.evvaria.workers.UploadSyncWorker
import com.supersonic.evvaria.workers.VetInspectionWorker

object WorkEnqueuer {

    /**
     * Built once when the object is first used and reused by every request below. Requiring
     * NetworkType.CONNECTED makes WorkManager hold a request until the device has a network
     * connection, so edits made offline wait and then run.
     */
    private val CONSTRAINTS =
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

    /**
     * Data only stores primitives, strings and their arrays, so the enum is written as its name.
     * For example, a ChangeType constant named X is stored as the string "X", and the reading side
     * can turn it back with ChangeType.valueOf.
     */
    fun enqueueApiary(
        apiaryId: String,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        // The key prefix ("apiary_") names the record kind, and "user_session" is the key shared
        // by every request in this object.
        val data =
            Data.Builder()
                .putString("apiary_operation", operationType.name)
                .putString("apiary_id", apiaryId)
                .putString("user_session", session)
                .build()

        // WorkManager creates the worker from this class when the constraint is met, and hands it
        // this Data as input.
        return OneTimeWorkRequest.Builder(ApiaryWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * Same three-value pattern as enqueueApiary, with keys prefixed "family_" and FamilyWorker as
     * the target.
     */
    fun enqueueFamily(
        colonyId: String,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("family_operation", operationType.name)
                .putString("family_id", colonyId)
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(FamilyWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * Single-record variant; the batch variant below reuses the same "feeding_operation" key on
     * the same worker but sends lists of ids instead of "feeding_id".
     */
    fun enqueueFeeding(
        feedingId: String,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("feeding_operation", operationType.name)
                .putString("feeding_id", feedingId)
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(FeedingWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * The three lists become String arrays because Data cannot hold a List. Empty lists give empty
     * arrays rather than missing keys. Data.Builder.build() throws IllegalStateException if the
     * serialized data exceeds Data.MAX_DATA_BYTES, so very long id lists make this call fail.
     */
    fun enqueueFeedingBatch(
        feedingIds: List<String>,
        inspectionIds: List<String>,
        hiveIds: List<String>,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        // Keys are matched exactly, including case. "hive_IDS" is spelled the same way here, in
        // enqueueHiveBatch and in enqueueMedicineBatch.
        val data =
            Data.Builder()
                .putString("feeding_operation", operationType.name)
                .putStringArray("feeding_ids", feedingIds.toTypedArray())
                .putStringArray("inspection_ids", inspectionIds.toTypedArray())
                .putStringArray("hive_IDS", hiveIds.toTypedArray())
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(FeedingWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * Sends one frame's id under "frame_id". This request uses the same worker and the same
     * operation key as enqueueHiveFrame and differs from it only in which id key is present.
     */
    fun enqueueFrame(
        frameId: String,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("frame_operation", operationType.name)
                .putString("frame_id", frameId)
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(FrameWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * Also targets FrameWorker, but passes a hive id under "hive_id" in place of "frame_id", so
     * the input names a hive rather than a single frame.
     */
    fun enqueueHiveFrame(
        hiveId: String,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("frame_operation", operationType.name)
                .putString("hive_id", hiveId)
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(FrameWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * Single-harvest request; pairs with enqueueHarvestBatch, which swaps "harvest_id" for the
     * "harvest_ids" array.
     */
    fun enqueueHarvest(
        harvestId: String,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("harvest_operation", operationType.name)
                .putString("harvest_id", harvestId)
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(HarvestWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * One id list only, unlike the feeding and medicine batches, which also carry inspection and
     * hive ids.
     */
    fun enqueueHarvestBatch(
        harvestIds: List<String>,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("harvest_operation", operationType.name)
                .putStringArray("harvest_ids", harvestIds.toTypedArray())
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(HarvestWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * One hive record under "hive_id", with the operation under "hive_operation", sent to
     * HiveWorker.
     */
    fun enqueueHive(
        hiveId: String,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("hive_operation", operationType.name)
                .putString("hive_id", hiveId)
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(HiveWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * The hive, family and inspection lists are written as independent arrays; nothing here checks
     * their lengths or how their entries line up.
     */
    fun enqueueHiveBatch(
        hivesIds: List<String>,
        familiesIds: List<String>,
        inspectionIds: List<String>,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        // The arrays go into the Data as separate keys, so a worker reading the input gets three
        // unrelated arrays and no pairing between them.
        val data =
            Data.Builder()
                .putString("hive_operation", operationType.name)
                .putStringArray("hive_IDS", hivesIds.toTypedArray())
                .putStringArray("family_ids", familiesIds.toTypedArray())
                .putStringArray("inspection_ids", inspectionIds.toTypedArray())
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(HiveWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * Standard single-record request for InspectionWorker, with keys prefixed "inspection_".
     */
    fun enqueueInspection(
        inspectionId: String,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("inspection_operation", operationType.name)
                .putString("inspection_id", inspectionId)
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(InspectionWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * Single medicine record; the batch form below adds inspection and hive id arrays on the same
     * "medicine_operation" key.
     */
    fun enqueueMedicine(
        medicineId: String,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("medicine_operation", operationType.name)
                .putString("medicine_id", medicineId)
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(MedicineWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * Same shape as enqueueFeedingBatch: three parallel id arrays plus operation and session, each
     * written under its own key.
     */
    fun enqueueMedicineBatch(
        medicineIds: List<String>,
        inspectionIds: List<String>,
        hiveIds: List<String>,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("medicine_operation", operationType.name)
                .putStringArray("medicine_ids", medicineIds.toTypedArray())
                .putStringArray("inspection_ids", inspectionIds.toTypedArray())
                .putStringArray("hive_IDS", hiveIds.toTypedArray())
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(MedicineWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * Standard single-record request for NoteWorker, with keys prefixed "note_".
     */
    fun enqueueNote(
        noteId: String,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("note_operation", operationType.name)
                .putString("note_id", noteId)
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(NoteWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * The product id is sent under "product_id" to ProductWorker.
     */
    fun enqueueProduct(
        productId: String,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("store_operation", operationType.name)
                .putString("product_id", productId)
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(ProductWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * Standard single-record request for QueenWorker, with keys prefixed "queen_".
     */
    fun enqueueQueen(
        queenId: String,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("queen_operation", operationType.name)
                .putString("queen_id", queenId)
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(QueenWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * One store record, with the operation under "store_operation" and the id under "store_id",
     * sent to StoreWorker.
     */
    fun enqueueStore(
        storeId: String,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("store_operation", operationType.name)
                .putString("store_id", storeId)
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(StoreWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * Carries only the session: there is no operation or id, so SyncWorker receives no record to
     * act on from this input.
     */
    fun enqueueSync(
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("user_session", session)
                .build()

        // Uses the same network constraint as the record-level requests.
        return OneTimeWorkRequest.Builder(SyncWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * Standard single-record request for TaskWorker, with keys prefixed "task_".
     */
    fun enqueueTask(
        taskId: String,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("task_operation", operationType.name)
                .putString("task_id", taskId)
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(TaskWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * Standard single-record request for TransactionWorker, with keys prefixed "transaction_".
     */
    fun enqueueTransaction(
        transactionId: String,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("transaction_operation", operationType.name)
                .putString("transaction_id", transactionId)
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(TransactionWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * Session-only request like enqueueSync, but it targets UploadSyncWorker.
     */
    fun enqueueUploadSync(
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("user_session", session)
                .build()

        return OneTimeWorkRequest.Builder(UploadSyncWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }

    /**
     * Builds a VetInspectionWorker request from one id, one operation and the session, in the same
     * three-key shape as the other single-record methods.
     */
    fun enqueueVetInspection(
        vetInspectionId: String,
        operationType: ChangeType,
        session: String
    ): OneTimeWorkRequest {
        val data =
            Data.Builder()
                .putString("medicine_operation", operationType.name)
                .putString("queen_id", vetInspectionId)
                .putString("user_session", session)
                .build()

        // Like every other method, it returns the request without scheduling it; the caller passes
        // it to WorkManager.
        return OneTimeWorkRequest.Builder(VetInspectionWorker::class.java)
            .setInputData(data)
            .setConstraints(CONSTRAINTS)
            .build()
    }
}
