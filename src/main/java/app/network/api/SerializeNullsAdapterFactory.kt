/*
 * Moshi factory that, for uses annotated SerializeNull, wraps the next adapter in
 * SerializeNullsAdapter.
 */
package app.network.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.supersonic.evvaria.network.SerializeNull

import java.lang.reflect.Type

internal object SerializeNullsAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>,
                        moshi: Moshi): JsonAdapter<*>? {
        // Yields the other annotations when SerializeNull is present, or null otherwise, in which
        // case the factory declines and Moshi moves on.
        val delegateAnnotations = Types.nextAnnotations(annotations, SerializeNull::class.java)
            ?: return null
        val delegate = moshi.nextAdapter<Any?>(this, type, delegateAnnotations)
        return SerializeNullsAdapter(delegate)
    }
}
