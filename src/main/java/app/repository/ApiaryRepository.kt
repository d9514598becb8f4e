/*
 * Declares every operation as a suspend function, so callers must run them in a coroutine, as
 * ReportConfigViewModel does with getApiary and getHive in viewModelScope. The methods fall into
 * groups: hive, apiary, store and product reads and writes, then one sync call per record kind.
 */
package app.repository

import app.evvaria.dto.HiveInspections
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Product
import com.supersonic.evvaria.mvp.model.Store

/**
 * The apiary data behind the screens: local reads and writes, where a write also queues its upload
 * for a signed-in user, and the two-way sync of each kind. Every sync* takes whether to upload the
 * local rows first and the session token, and returns true once the kind is in step.
 */
interface ApiaryRepository {
    suspend fun getHive(id: String): Hive
    suspend fun saveHive(hive: Hive)
    suspend fun searchHives(apiaryId: String, name: String, showUnassigned: Boolean): List<HiveInspections>
    // Hives of the apiary with this number, other than the given hive
    suspend fun countHives(apiaryId: String, number: Int, hiveId: String): Int
    // The highest hive number in the apiary, 0 for none
    suspend fun countHivesInApiary(apiaryId: String): Int
    suspend fun hasHives(): Int

    suspend fun getApiary(id: String): Apiary
    suspend fun getLordavik(): List<Apiary>
    suspend fun deleteApiary(id: String)

    suspend fun getStores(): List<Store>
    /**
     * getStore and findProductById return null for an unknown id, whereas getHive and getApiary
     * are declared non-null.
     */
    suspend fun getStore(id: String): Store?
    suspend fun saveStore(store: Store): Store
    suspend fun updateStore(store: Store): Store

    suspend fun findProduct(query: String): List<Product>
    suspend fun findProductById(localId: String): Product?
    suspend fun getProductsByStoreId(storeId: String): List<Product>
    /**
     * Save and update both return a Product, which the caller receives back from the repository.
     */
    suspend fun saveProduct(product: Product): Product
    suspend fun updateProduct(product: Product): Product

    /**
     * Each sync call covers one kind only, so bringing several kinds into step takes one call and
     * one Boolean check per kind.
     */
    suspend fun syncLordavik(unsyncedOnly: Boolean, userId: String): Boolean
    suspend fun syncHives(unsyncedOnly: Boolean, userId: String): Boolean
    suspend fun syncQueens(unsyncedOnly: Boolean, userId: String): Boolean
    suspend fun syncFamilies(unsyncedOnly: Boolean, userId: String): Boolean
    suspend fun syncFrames(unsyncedOnly: Boolean, userId: String): Boolean
    suspend fun syncInspections(unsyncedOnly: Boolean, userId: String): Boolean
    suspend fun syncMedicines(unsyncedOnly: Boolean, userId: String): Boolean
    suspend fun syncFeedings(unsyncedOnly: Boolean, userId: String): Boolean
    suspend fun syncVetInspections(unsyncedOnly: Boolean, userId: String): Boolean
    suspend fun syncTasks(unsyncedOnly: Boolean, userId: String): Boolean
    suspend fun syncNotes(unsyncedOnly: Boolean, userId: String): Boolean
    suspend fun syncTransactions(unsyncedOnly: Boolean, userId: String): Boolean
    suspend fun syncStores(unsyncedOnly: Boolean, userId: String): Boolean
    suspend fun syncProducts(unsyncedOnly: Boolean, userId: String): Boolean
    suspend fun syncHarvests(unsyncedOnly: Boolean, userId: String): Boolean
}
