/*
 * Wraps another Moshi adapter so that a null value is still written as JSON null when the writer
 * would otherwise skip nulls. Reading goes straight to the delegate.
 */
package app.network.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.io.IOException

internal open class SerializeNullsAdapter(private val delegate: JsonAdapter<Any?>) : JsonAdapter<Any?>() {

    override fun fromJson(reader: JsonReader): Any? {
        return delegate.fromJson(reader)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Any?) {
        // only set serializeNulls when value is null
        if (value == null) {
            val oldSerializeNulls = writer.serializeNulls
            writer.serializeNulls = true
            try {
                delegate.toJson(writer, value)
            } finally {
                // Restored in finally, so the changed setting does not carry over to later fields,
                // even when the delegate throws.
                writer.serializeNulls = oldSerializeNulls
            }
        } else {
            delegate.toJson(writer, value)
        }
    }

    override fun toString(): String {
        return "$delegate.serializeNulls()"
    }
}
