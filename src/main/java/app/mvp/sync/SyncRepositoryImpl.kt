package app.mvp.sync

import app.util.AuditSyncCallback
import app.util.ModelSyncListener
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.BaseModel
import com.supersonic.evvaria.mvp.model.Family
import com.supersonic.evvaria.mvp.model.Feeding
import com.supersonic.evvaria.mvp.model.Frame
import com.supersonic.evvaria.mvp.model.Harvest
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Medicine
import com.supersonic.evvaria.mvp.model.Note
import com.supersonic.evvaria.mvp.model.Product
import com.supersonic.evvaria.mvp.model.Queen
import com.supersonic.evvaria.mvp.model.Store
import com.supersonic.evvaria.mvp.model.Task
import com.supersonic.evvaria.mvp.model.Transaction
import com.supersonic.evvaria.mvp.model.VetInspection
import com.supersonic.evvaria.mvp.model.audit.ApiaryAudit
import com.supersonic.evvaria.mvp.model.audit.FamilyAudit
import com.supersonic.evvaria.mvp.model.audit.FrameAudit
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import com.supersonic.evvaria.mvp.model.audit.QueenAudit

/**
 * Bridges sync callbacks to local DAOs. Each listener casts the incoming model to one type, so it
 * must be registered only for that model type or the cast throws ClassCastException.
 */
class SyncRepositoryImpl(
        private val database: AppDatabase,
        private val userManager: UserManager
) {

    /**
     * Every sync listener here returns null from getIgnoredModels, so none of them asks for any
     * model to be skipped.
     */
    private inner class QueenSyncListener : ModelSyncListener {
        override fun onModelSaved(model: BaseModel) {
            database.queenDao().save(model as Queen)
        }

        override fun onModelRemoved(model: BaseModel) {
            database.queenDao().delete(model as Queen)
        }

        override fun getIgnoredModels(): List<BaseModel>? {
            return null
        }
    }

    /**
     * Audit rows record the user id read at the moment of the callback, not the id of whoever made
     * the change on the server.
     */
    private inner class QueenAuditListener : AuditSyncCallback {
        override fun onAudit(model: BaseModel) {
            database.queenDao().insertAudit(QueenAudit(model as Queen, userManager.currentUserId))
        }
    }

    private inner class FamilySyncListener : ModelSyncListener {
        override fun onModelSaved(model: BaseModel) {
            database.familyDao().save(model as Family)
        }

        override fun onModelRemoved(model: BaseModel) {
            database.familyDao().delete(model as Family)
        }

        override fun getIgnoredModels(): List<BaseModel>? {
            return null
        }
    }

    private inner class FamilyAuditListener : AuditSyncCallback {
        override fun onAudit(model: BaseModel) {
            database.familyDao().insertAudit(FamilyAudit(model as Family, userManager.currentUserId))
        }
    }

    private inner class InspectionSyncListener : ModelSyncListener {
        override fun onModelSaved(model: BaseModel) {
            // Unlike the other listeners this one checks the type, so a non-Inspection model is
            // silently ignored on save while removal still casts and can throw.
            if (model is Inspection) {
                // An inspection without a date falls back to its modification time
                if (model.date == null) {
                    // This mutates the incoming model before saving, so the caller's object also
                    // carries the filled date. If modified is also null, the date stays null.
                    model.date = model.modified
                }
                database.inspectionDao().save(model)
            }
        }

        override fun onModelRemoved(model: BaseModel) {
            database.inspectionDao().delete(model as Inspection)
        }

        override fun getIgnoredModels(): List<BaseModel>? {
            return null
        }
    }

    private inner class FrameSyncListener : ModelSyncListener {
        override fun onModelSaved(model: BaseModel) {
            database.frameDao().save(model as Frame)
        }

        override fun onModelRemoved(model: BaseModel) {
            database.frameDao().delete(model as Frame)
        }

        override fun getIgnoredModels(): List<BaseModel>? {
            return null
        }
    }

    private inner class FrameAuditListener : AuditSyncCallback {
        override fun onAudit(model: BaseModel) {
            database.frameDao().insertAudit(FrameAudit(model as Frame, userManager.currentUserId))
        }
    }

    private inner class TaskSyncListener : ModelSyncListener {
        override fun onModelSaved(model: BaseModel) {
            database.taskDao().save(model as Task)
        }

        override fun onModelRemoved(model: BaseModel) {
            database.taskDao().delete(model as Task)
        }

        override fun getIgnoredModels(): List<BaseModel>? {
            return null
        }
    }

    private inner class NoteSyncListener : ModelSyncListener {
        override fun onModelSaved(model: BaseModel) {
            database.noteDao().save(model as Note)
        }

        override fun onModelRemoved(model: BaseModel) {
            database.noteDao().delete(model as Note)
        }

        override fun getIgnoredModels(): List<BaseModel>? {
            return null
        }
    }

    private inner class ApiarySyncListener : ModelSyncListener {
        override fun onModelSaved(model: BaseModel) {
            database.apiaryDao().save(model as Apiary)
        }

        override fun onModelRemoved(model: BaseModel) {
            database.apiaryDao().delete(model as Apiary)
        }

        override fun getIgnoredModels(): List<BaseModel>? {
            return null
        }
    }

    private inner class ApiaryAuditListener : AuditSyncCallback {
        override fun onAudit(model: BaseModel) {
            database.apiaryDao().insertAudit(ApiaryAudit(model as Apiary, userManager.currentUserId))
        }
    }

    /**
     * Despite its name this listener stores Harvest models through the harvest DAO.
     */
    private inner class CollectionSyncListener : ModelSyncListener {
        override fun onModelSaved(model: BaseModel) {
            database.harvestDao().save(model as Harvest)
        }

        override fun onModelRemoved(model: BaseModel) {
            database.harvestDao().delete(model as Harvest)
        }

        override fun getIgnoredModels(): List<BaseModel>? {
            return null
        }
    }

    private inner class TransactionSyncListener : ModelSyncListener {
        override fun onModelSaved(model: BaseModel) {
            database.transactionDao().save(model as Transaction)
        }

        override fun onModelRemoved(model: BaseModel) {
            database.transactionDao().delete(model as Transaction)
        }

        override fun getIgnoredModels(): List<BaseModel>? {
            return null
        }
    }

    private inner class ProductSyncListener : ModelSyncListener {
        override fun onModelSaved(model: BaseModel) {
            database.productDao().save(model as Product)
        }

        override fun onModelRemoved(model: BaseModel) {
            database.productDao().delete(model as Product)
        }

        override fun getIgnoredModels(): List<BaseModel>? {
            return null
        }
    }

    private inner class StoreSyncListener : ModelSyncListener {
        override fun onModelSaved(model: BaseModel) {
            database.storeDao().save(model as Store)
        }

        override fun onModelRemoved(model: BaseModel) {
            database.storeDao().delete(model as Store)
        }

        override fun getIgnoredModels(): List<BaseModel>? {
            return null
        }
    }

    private inner class FeedingSyncListener : ModelSyncListener {
        override fun onModelSaved(model: BaseModel) {
            database.feedingDao().save(model as Feeding)
        }

        override fun onModelRemoved(model: BaseModel) {
            database.feedingDao().delete(model as Feeding)
        }

        override fun getIgnoredModels(): List<BaseModel>? {
            return null
        }
    }

    private inner class MedicineSyncListener : ModelSyncListener {
        override fun onModelSaved(model: BaseModel) {
            database.medicineDao().save(model as Medicine)
        }

        override fun onModelRemoved(model: BaseModel) {
            database.medicineDao().delete(model as Medicine)
        }

        override fun getIgnoredModels(): List<BaseModel>? {
            return null
        }
    }

    private inner class VetInspectionSyncListener : ModelSyncListener {
        override fun onModelSaved(model: BaseModel) {
            database.vetInspectionDao().save(model as VetInspection)
        }

        override fun onModelRemoved(model: BaseModel) {
            database.vetInspectionDao().delete(model as VetInspection)
        }

        override fun getIgnoredModels(): List<BaseModel>? {
            return null
        }
    }

    private inner class HiveSyncListener : ModelSyncListener {
        override fun onModelSaved(model: BaseModel) {
            database.hiveDao().save(model as Hive)
        }

        override fun onModelRemoved(model: BaseModel) {
            database.hiveDao().delete(model as Hive)
        }

        override fun getIgnoredModels(): List<BaseModel>? {
            return null
        }
    }

    /**
     * Only queen, family, frame, apiary and hive have audit callbacks; the other model types are
     * saved without an audit row.
     */
    private inner class HiveAuditListener : AuditSyncCallback {
        override fun onAudit(model: BaseModel) {
            database.hiveDao().insertAudit(HiveAudit(model as Hive, userManager.currentUserId))
        }
    }
}
