/*
 * Moves a list of hives into one apiary, renumbering and timestamping each before saving it, then
 * signals completion with a one-item flow. The apiary is read once; each hive is read, numbered,
 * updated and saved in list order.
 */
package app.apiary3

import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.Hive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.repository.ApiaryRepository
import java.util.Date
import kotlin.coroutines.CoroutineContext

class HiveSyncer(private val apiaryRepository: ApiaryRepository) {

    // Keeps the hive's number when the repository reports no matching hives,
    // otherwise uses the apiary's hive count plus one.
    private suspend fun computeHiveSize(apiary: Apiary, hive: Hive): Int {
        return withContext(Dispatchers.IO) {
            // A count of 0 keeps the hive's number, for example 3. A count of 2 in an apiary
            // holding 5 hives gives 6.
            if (apiaryRepository.countHives(apiary.localId, hive.number, hive.localId) <= 0) {
                hive.number
            }
            else {
                apiaryRepository.countHivesInApiary(apiary.localId) + 1
            }
        }
    }

    /**
     * All saves finish before the flow is returned, and an empty list saves nothing but still
     * emits Unit.
     */
    suspend fun syncLordavik(apiaryLocalId: String, hiveIds: List<String>, context: CoroutineContext) = withContext(context) {
        val apiary = apiaryRepository.getApiary(apiaryLocalId)
        for (hiveId in hiveIds) {
            val hive = apiaryRepository.getHive(hiveId)
            val hiveNumber = computeHiveSize(apiary, hive)
            hive.apply {
                apiaryId = apiary.localId
                number = hiveNumber
                modified = Date()
            }
            apiaryRepository.saveHive(hive)
        }
    }.let { flow { emit(Unit) } }
}
