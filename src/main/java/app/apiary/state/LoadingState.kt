/*
 * Idle, HivesLoaded and HivesSynced are data-less singletons, while MigratoryChanged and
 * ApiaryLoaded carry the new flag or the refreshed apiary.
 */
package app.apiary.state

import com.supersonic.evvaria.mvp.model.Apiary

/** What ApiaryViewModel last finished: a refresh of the apiary, its hives or the migratory flag. */
sealed class LoadingState {
    object Idle : LoadingState()

    data class MigratoryChanged(val migratory: Boolean) : LoadingState()

    object HivesLoaded : LoadingState()

    data class ApiaryLoaded(val apiary: Apiary) : LoadingState()

    object HivesSynced : LoadingState()
}
