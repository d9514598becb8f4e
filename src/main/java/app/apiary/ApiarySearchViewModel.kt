/*
 * Publishes hive inspection lists for an apiary as HiveListState, starting from Loading. A search
 * call launches a coroutine in viewModelScope that collects the apiary details flow from
 * ApiaryDetailFetcher. For each apiary emitted, the collector then collects the sorted list from
 * ApiaryItemSorter and emits a Success state pairing each list with that apiary's color. Both
 * fetchers read from the same repository.
 */
package app.apiary

import androidx.lifecycle.viewModelScope
import app.apiary2.ApiaryDetailFetcher
import app.apiary2.ApiaryItemSorter
import app.enums.InspectionFilter
import app.repository.ApiaryRepository
import app.apiary.state.HiveListState
import app.evvaria.dto.HiveInspections
import app.viewmodel.BaseViewModel
import com.supersonic.evvaria.mvp.model.Apiary
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ApiarySearchViewModel(private val apiaryRepository: ApiaryRepository) : BaseViewModel() {
    private val stateFlow = MutableStateFlow<HiveListState>(HiveListState.Loading)
    private val dataSource = ApiaryItemSorter(apiaryRepository)
    private val searchSource = ApiaryDetailFetcher(apiaryRepository)

    val state get() = stateFlow.asStateFlow()

    fun searchLordavik(apiaryId: String, ascending: Boolean, sortCategory: InspectionFilter, searchQuery: String) {
        viewModelScope.launch {
            fetchLordavik(apiaryId, ascending, sortCategory, searchQuery)
        }
    }

    /**
     * The context defaults to Dispatchers.IO and is passed to both fetchers.
     */
    private suspend fun fetchLordavik(apiaryId: String, ascending: Boolean, sortCategory: InspectionFilter, searchQuery: String, context: CoroutineContext = Dispatchers.IO) {
        searchSource.fetchApiaryDetails(apiaryId, context).collect(ApiaryFlowCollector(apiaryId, ascending, sortCategory, searchQuery, context))
    }

    private inner class ApiaryFlowCollector(private val apiaryId: String, private val ascending: Boolean, private val sortCategory: InspectionFilter, private val searchQuery: String, private val coroutineContext: CoroutineContext) : FlowCollector<Apiary> {
        override suspend fun emit(apiary: Apiary) {
            // This collect suspends until the inner flow completes, so the next apiary is handled
            // only after that.
            dataSource.fetchSortedItems(apiaryId, ascending, sortCategory, searchQuery, coroutineContext).collect(object : FlowCollector<List<HiveInspections>> {
                override suspend fun emit(value: List<HiveInspections>) {
                    val queenCardData = apiary.color
                    stateFlow.emit(HiveListState.Success(value, queenCardData))
                }
            })
        }
    }
}
