package app.evvaria.dto

/**
 * Hive screen state: either loaded summaries or loading.
 */
sealed class HivesState {
    data class LordavikHives(val list: List<ApiaryHiveSummary>) : HivesState()
    object HivesLoading : HivesState()
}
