/*
 * Loads the store list through StoreListInteractor and exposes it as a read-only state flow that
 * starts at StoreListIdle. Each loadStoreList call launches a coroutine in viewModelScope that
 * collects fetchStoreList on Dispatchers.Default. The inner collector wraps every emitted list,
 * null included, in StoreListDataState and makes it the new state.
 */
package app.store

import androidx.lifecycle.viewModelScope
import app.store2.StoreListInteractor
import app.viewmodel.BaseViewModel
import com.supersonic.evvaria.mvp.model.Store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository.ApiaryRepository
import app.repository.UserRepository
import app.state.StoreListDataState
import app.state.StoreListIdle

class StoreListViewModel(
    private val userRepository: UserRepository,
    private val apiaryRepository: ApiaryRepository
) : BaseViewModel() {

    private val storeListRepository: StoreListInteractor =
        StoreListInteractor(userRepository, apiaryRepository)

    /**
     * Typed as Any so it can hold either the idle marker or a data wrapper, so observers must
     * check the type of each value.
     */
    private val storeListState = MutableStateFlow<Any>(StoreListIdle)

    fun getStoreList() = storeListState.asStateFlow()

    fun loadStoreList() {
        viewModelScope.launch {
            storeListRepository
                .fetchStoreList(Dispatchers.Default)
                .collect(StoreListEmitter())
        }
    }

    private inner class StoreListEmitter : FlowCollector<List<Store>?> {
        override suspend fun emit(value: List<Store>?) {
            storeListState.emit(StoreListDataState(value))
        }
    }
}
