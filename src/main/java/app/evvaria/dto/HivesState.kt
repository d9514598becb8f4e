/*
 * Models a hives screen as either a loaded summary list or loading.
 */
package app.evvaria.dto

sealed class HivesState {
    data class HivesList(val list: List<ApiaryHiveSummary>) : HivesState()
    object HivesLoading : HivesState()
}
