/*
 * One suspend call turning a CorruptionException into replacement data of the store's type.
 */
package app.corruption

import androidx.datastore.core.CorruptionException

/** Gives the data that replaces a store's file once reading it failed with a [CorruptionException]. */
interface CorruptionHandler<T> {
    suspend fun handleCorruption(ex: CorruptionException): T
}
