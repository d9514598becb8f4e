/*
 * Being sealed, a when over these states can cover both cases without an else branch.
 */
package app.apiary.state

import app.evvaria.dto.HiveInspections

/** What an apiary's hive list shows: loading, or the hives found with the apiary's colour. */
sealed class HiveListState {
    object Loading : HiveListState()

    data class Success(val hives: List<HiveInspections>, val color: String) : HiveListState()
}
