/*
 * Creates a worker by reflection from the class name WorkManager passes. It then fills the
 * worker's dependencies by field assignment rather than through its constructor. Returning null,
 * for a name that does not load or a class outside BaseDaggerWorker, hands the request back to
 * WorkManager.
 */
package app.worker

import android.content.Context
import android.content.SharedPreferences
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.network.api.EvvaRiaApi
import app.util.UserSession
import com.supersonic.evvaria.database.BeeDatabase
import com.supersonic.evvaria.workers.BaseDaggerWorker

/**
 * WorkManager's factory for the app's workers: it makes the worker named by WorkManager and fills
 * what BaseDaggerWorker reads, the server API, one DAO for each store, the session and the
 * preferences. Other workers are left to WorkManager's default factory.
 */
class BackgroundWorker(
    private val api: EvvaRiaApi,
    private val database: BeeDatabase,
    private val session: UserSession,
    private val preferences: SharedPreferences
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val workerClass = try {
            Class.forName(workerClassName)
        } catch (e: ClassNotFoundException) {
            // A name that no longer loads gives null, not an exception.
            return null
        }
        if (!BaseDaggerWorker::class.java.isAssignableFrom(workerClass)) return null
        // The class needs a public constructor taking exactly (Context, WorkerParameters);
        // otherwise getConstructor throws NoSuchMethodException, which is not caught here.
        val worker = workerClass.getConstructor(Context::class.java, WorkerParameters::class.java)
            .newInstance(appContext, workerParameters) as BaseDaggerWorker
        // The fields are set after the constructor returns, so the worker's constructor and
        // property initializers must not read them. They are all in place before the worker goes
        // back to WorkManager to run.
        worker.dataRepository = api
        worker.apiaryStore = database.apiaryDao()
        worker.hiveStore = database.hiveDao()
        worker.familyStore = database.familyDao()
        worker.medicineStore = database.medicineDao()
        worker.queenStore = database.queenDao()
        worker.inspectionStore = database.inspectionDao2()
        worker.frameStore = database.frameRepository()
        worker.vetInspectionStore = database.vetInspectionDao()
        worker.feedingStore = database.feedingDao()
        worker.noteStore = database.noteDao()
        worker.harvestStore = database.inspectionDao()
        worker.taskStore = database.taskDao()
        worker.transactionStore = database.transactionDao()
        worker.storeDao = database.storeDao()
        worker.productStore = database.productDao()
        worker.jsonParser = session
        worker.preferences = preferences
        return worker
    }
}
