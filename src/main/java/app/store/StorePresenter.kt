/*
 * Exposes one store and its product list as two StateFlows. Each flow is filled by collecting an
 * interactor flow inside viewModelScope. loadStore and loadStoreList are independent and can be
 * called in either order.
 */
package app.store

import androidx.lifecycle.viewModelScope
import app.repository.ApiaryRepository
import app.repository.UserRepository
import app.state.ProductsData
import app.state.ProductsLoading
import app.store2.ProductListInteractor
import app.store2.StoreInteractor
import app.viewmodel.BaseViewModel
import com.supersonic.evvaria.mvp.model.Product
import com.supersonic.evvaria.mvp.model.Store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StorePresenter(
    private val userRepository: UserRepository,
    private val apiaryRepository: ApiaryRepository
) : BaseViewModel() {
    private val storeListStore = ProductListInteractor(userRepository, apiaryRepository)
    private val storeStore: StoreInteractor = StoreInteractor(
        userRepository,
        apiaryRepository
    )
    val listFlow : StateFlow<ProductsLoading>
        get() = listState.asStateFlow()
    val storeFlow : StateFlow<Store?>
        get() = storeState.asStateFlow()
    /**
     * Stays Idle until the first product list arrives, after which it holds ProductsData.
     */
    private val listState = MutableStateFlow<ProductsLoading>(ProductsLoading.Idle)
    /**
     * Null before loadStore has emitted, and also whenever the interactor emits null, so null
     * alone does not show that loading is unfinished.
     */
    private val storeState = MutableStateFlow<Store?>(null)
    /**
     * Returns as soon as the coroutine is launched, and collection keeps running until the flow
     * completes or viewModelScope is cancelled. Each call starts another collector that writes to
     * listState.
     */
    suspend fun loadStoreList(storeId: String) {
        viewModelScope.launch {
            storeListStore.observeProducts(storeId, Dispatchers.Default).collect(object : FlowCollector<List<Product>> {
                override suspend fun emit(value: List<Product>) {
                    listState.emit(ProductsData(value))
                }
            })
        }
    }
    suspend fun loadStore(storeId: String) {
        viewModelScope.launch {
            // Every emitted store, including null, replaces the previous value, so the latest
            // emission always wins.
            storeStore.observeStoreById(storeId, Dispatchers.Default).collect(object : FlowCollector<Store?> {
                override suspend fun emit(value: Store?) {
                    storeState.emit(value)
                }
            })
        }
    }
}
