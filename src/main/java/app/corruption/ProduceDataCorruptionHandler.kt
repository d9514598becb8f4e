package app.corruption

import androidx.datastore.core.CorruptionException

/**
 * Produces new data upon [CorruptionException] using [produceNewData].
 */
class ProduceDataCorruptionHandler(
    private val produceNewData: (CorruptionException) -> Any,
) : CorruptionHandler<Any> {
    /**
     * Whatever produceNewData returns becomes the replacement data; any exception it throws passes
     * to the caller.
     */
    override suspend fun handleCorruption(ex: CorruptionException) =
        produceNewData(ex)
}
