/*
 * Sends locally stored medicine changes to the server as a WorkManager job, either one medicine by
 * id or a batch of inspections, medicines and hives. startWork reads the operation, ids and
 * session from the input data and loads the records from the local stores. It then starts an
 * RxJava request on the io scheduler, and the request's callbacks run on the main thread and
 * complete the returned future with success or with the result resultForError picks. When a
 * single-medicine CREATE or MODIFY fails, the error and medicine go to reportMissingParent.
 * handleMissingParent answers a missing hive or medicine by queueing a CREATE job for it.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import app.util.WorkEnqueuer
import app.enums.ChangeType
import app.enums.ParentType
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Medicine
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MedicineWorker(private val context: Context, private val workerParams: WorkerParameters): BaseDaggerWorker(context, workerParams) {
    /**
     * The single-medicine path and the batch path can both run in one call when medicine_id and
     * medicine_ids are both given. A SettableFuture keeps only the first value set on it, so
     * whichever callback or failure arrives first decides the result.
     */
    override fun startWork(): ListenableFuture<Result> {
        // The returned future completes when an upload callback sets it. Paths that start no
        // request end the work as failed.
        val future = SettableFuture.create<Result>()
        val operation = workerParams.inputData.getString("medicine_operation")
        val id = workerParams.inputData.getString("medicine_id")
        val userSession = workerParams.inputData.getString("user_session")
        val inspectionIds = workerParams.inputData.getStringArray("inspection_ids")
        val medicineIds = workerParams.inputData.getStringArray("medicine_ids")
        // The hive ids are read under the key "hive_IDS". The array is optional, so a key spelled
        // differently leaves the hive list empty with no error.
        val hiveIds = workerParams.inputData.getStringArray("hive_IDS")
        if (id != null) {
            // A missing medicine makes every branch below skip its request and fail the work.
            val medicine = medicineStore?.getById(id)
            when (operation) {
                "CREATE" -> {
                    if(medicine != null) {
                        // userSession!! throws when user_session is missing, but only after a
                        // medicine was found, because the null check runs first.
                        dataRepository!!.uploadMedicine(userSession!!, medicine.localId, medicine)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    Timber.i("Medicine worker created %s", medicine.localId)
                                    future.set(Result.success())
                                }) { e ->
                                    Timber.e("Cannot save medicine")
                                    // Only CREATE and MODIFY failures go to reportMissingParent. A
                                    // failed DELETE only sets the result.
                                    reportMissingParent(e, medicine, userSession)
                                    future.set(resultForError(e))
                                }
                    } else nothingToSend(future, id)
                }
                "DELETE" -> {
                    if (medicine != null) {
                        // The id is passed as both identifier arguments. The stored medicine must
                        // still exist, or no delete is sent.
                        dataRepository!!.deleteMedicine(userSession!!, id, id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    Timber.i("Medicine deleted %s", medicine.localId)
                                    future.set(Result.success())
                                }) { e ->
                                    Timber.e("Cannot delete medicine")
                                    future.set(resultForError(e))
                                }
                    } else nothingToSend(future, id)
                }
                "MODIFY" -> {
                    if (medicine != null) {
                        // localId fills both identifier arguments of the update.
                        dataRepository!!.updateMedicine(userSession!!,medicine.localId, medicine.localId, medicine)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    Timber.i("Medicine updated %s", medicine.localId)
                                    future.set(Result.success())
                                }) { e ->
                                    Timber.e("Cannot update medicine")
                                    reportMissingParent(e, medicine, userSession)
                                    future.set(resultForError(e))
                                }
                    } else nothingToSend(future, id)
                }
                else -> return future.also { nothingToSend(it, operation) }
            }
        }
        // Batch upload of inspections, medicines and hives
        if (medicineIds != null) {
            // Medicine ids without inspection ids are refused and not sent alone, while hive ids
            // are optional.
            if (inspectionIds != null) {
                val medicines: MutableList<Medicine> = mutableListOf()
                val inspections: MutableList<Inspection> = mutableListOf()
                val hives: MutableList<Hive> = mutableListOf()
                // Ids missing from a store are dropped without error, so each list may be shorter
                // than its input or empty.
                for (medicineId in medicineIds) {
                    val medicine = medicineStore?.getById(medicineId)
                    if (medicine != null) {
                        medicines.add(medicine)
                    }
                }
                for (inspectId in inspectionIds) {
                    val inspection = inspectionStore?.getById(inspectId)
                    if (inspection != null) {
                        inspections.add(inspection)
                    }
                }
                if (hiveIds != null) {
                    for (hiveId in hiveIds) {
                        val hive = hiveStore?.findHiveByLocalId(hiveId)
                        if (hive != null) {
                            hives.add(hive)
                        }
                    }
                }
                // Only CREATE is handled for batches. Any other operation fails the work.
                if (operation == "CREATE") {
                    // The three uploads are chained, and success is reported only after all of
                    // them complete. The second argument is the first element's local id. For an
                    // empty list it becomes "null".
                    dataRepository!!.uploadInspections(userSession!!, inspections.firstOrNull()?.localId.toString(), inspections)
                            .andThen(dataRepository!!.uploadMedicines(userSession, medicines.firstOrNull()?.localId.toString(), medicines))
                            .andThen(dataRepository!!.updateHives(userSession,(hives.firstOrNull())?.localId.toString(), hives))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // The logged size counts the requested ids, not the medicines
                                // found: 3 ids with 1 stored medicine logs 3.
                                Timber.i("Medicines and inspections worker created with size %s", medicineIds.size)
                                future.set(Result.success())
                            }) { e ->
                                Timber.e("Cannot save medicines and inspections")
                                // An error from any of the chained uploads skips the uploads after
                                // it and lands here.
                                future.set(resultForError(e))
                            }
                } else nothingToSend(future, operation)
            }else {
                nothingToSend(future, "medicines without inspection ids")
            }
        }
        // Reached with effect only when neither single nor batch input was given. Every other path
        // has already started a request or handed the future to nothingToSend.
        if (id == null && medicineIds == null) nothingToSend(future, "no medicine id")
        return future
    }

    /**
     * sentObject is cast to Medicine for either parent type, so any other object throws
     * ClassCastException. The two checks exclude each other, so at most one job is queued.
     */
    override fun handleMissingParent(sentObject: Any, session: String, missingParentType: ParentType) {
        if (missingParentType == ParentType.HIVE) {
            val medicine = sentObject as Medicine
            // The hive id is the unique work name, and REPLACE swaps any pending job under that
            // name for this new CREATE. Repeated failures therefore leave one hive job queued, not
            // many.
            val workRequest = WorkEnqueuer.enqueueHive(medicine.hiveId, ChangeType.CREATE, session)
            WorkManager.getInstance(applicationContext).enqueueUniqueWork(medicine.hiveId, ExistingWorkPolicy.REPLACE, workRequest)
        }
        if (missingParentType == ParentType.MEDICINE) {
            val medicine = sentObject as Medicine
            // The medicine's own localId names the work, just as the hive branch uses hiveId.
            val workRequest = WorkEnqueuer.enqueueMedicine(medicine.localId, ChangeType.CREATE, session)
            WorkManager.getInstance(applicationContext).enqueueUniqueWork(medicine.localId, ExistingWorkPolicy.REPLACE, workRequest)
        }
    }
}
