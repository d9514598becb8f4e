/*
 * Creates, updates, removes and looks up single stores through StoreInteractor, and reports
 * progress on one shared state flow that starts at StoreLoading. Each action launches in
 * viewModelScope, sets StoreLoading, then collects an interactor flow with an inner collector that
 * maps each emitted value to the next state. That state is StoreIdle after a save or update,
 * StoreSaved after a removal, and StoreDataState holding the looked-up store for hideStore. All
 * actions write the same flow and their coroutines run independently, so when calls overlap the
 * last emission wins.
 */
package app.store

import androidx.lifecycle.viewModelScope
import app.enums.ProductStatus
import app.store2.StoreInteractor
import app.util.UserSession
import app.viewmodel.BaseViewModel
import com.supersonic.evvaria.mvp.model.Store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository.ApiaryRepository
import app.repository.UserRepository
import logging.Logger
import app.util.AuditIds
import app.state.StoreDataState
import app.state.StoreIdle
import app.state.StoreLoading
import app.state.StoreSaved
import java.util.Date

class StoreViewModel(
    private val userRepository: UserRepository,
    private val apiaryRepository: ApiaryRepository,
    private val userManager: UserSession
) : BaseViewModel() {

    private val storeRepository: StoreInteractor =
        StoreInteractor(userRepository, apiaryRepository)

    /**
     * StateFlow skips values equal to the current one, so emitting StoreLoading while it is
     * already the state does not notify observers again.
     */
    private val storeState = MutableStateFlow<Any>(StoreLoading)

    fun createStore(storeName: String, storeDescription: String?) {
        // The store is built before the coroutine starts
        val store = Store(
            name = storeName,
            apiaryId = null,
            note = storeDescription,
            status = ProductStatus.ACTIVE,
            created = Date(),
            modified = Date(),
            localId = AuditIds.randomId()
        )

        viewModelScope.launch {
            storeState.emit(StoreLoading)

            Logger.log("Saving store to db ${Thread.currentThread().name}")
            storeRepository
                .saveStore(store, Dispatchers.IO)
                .collect(StoreSavedEmitter())
        }
    }

    fun removeStore(storeId: String) {
        viewModelScope.launch {
            storeState.emit(StoreLoading)
            storeRepository
                .observeStoreById(storeId, Dispatchers.Default)
                .collect(StoreSyncCollector())
        }
    }

    fun hideStore(storeId: String) {
        viewModelScope.launch {
            storeState.emit(StoreLoading)
            storeRepository
                .observeStoreById(storeId, Dispatchers.Default)
                .collect(StoreUpdateEmitter())
        }
    }

    fun getStores() = storeState.asStateFlow()


    fun updateStore(store: Store) {
        viewModelScope.launch {
            storeState.emit(StoreLoading)
            // Only the modified timestamp is replaced, and copy keeps every other field of the
            // caller's store.
            val updatedStore = store.copy(modified = Date())
            storeRepository
                .updateStore(updatedStore, Dispatchers.IO)
                .collect(StoreDeleteEmitter())
        }
    }


    private inner class StoreSavedEmitter : FlowCollector<Store?> {
        override suspend fun emit(store: Store?) {
            Logger.log("Emitted store to db ${Thread.currentThread().name}")
            storeState.emit(StoreIdle)
        }
    }

    private inner class StoreSyncCollector : FlowCollector<Store?> {
        override suspend fun emit(store: Store?) {
            // Runs once for each value the lookup flow emits. A non-null store is deleted along
            // with its products, and StoreSaved is emitted even when no store was found.
            store?.let {
                storeRepository.deleteStoreWithProducts(it)
            }
            storeState.emit(StoreSaved)
        }
    }

    private inner class StoreUpdateEmitter : FlowCollector<Store?> {
        override suspend fun emit(store: Store?) {
            storeState.emit(StoreDataState(store))
        }
    }

    private inner class StoreDeleteEmitter : FlowCollector<Store?> {
        override suspend fun emit(unit: Store?) {
            storeState.emit(StoreIdle)
        }
    }
}
