/*
 * Sets up a DataStore that keeps string settings in a properties file. SettingsSerializer turns
 * the file into a map and back. When the file can't be read, it raises CorruptionException, and
 * the store's corruption handler answers by taking replacement data from resetSettings, which is
 * an empty map. Callers get the store from createSettingsStore and use DataStore's own read and
 * update calls.
 */
package app.settings

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import app.corruption.ProduceDataCorruptionHandler
import kotlinx.coroutines.runBlocking
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.Properties

/** A settings file that can't be read is replaced by empty settings. */
private val resetSettings = ProduceDataCorruptionHandler { emptyMap<String, String>() }

/** The settings as text pairs in a properties file. */
private object SettingsSerializer : Serializer<Map<String, String>> {
    /**
     * DataStore returns this when the file does not exist yet, so a fresh install reads as no
     * settings.
     */
    override val defaultValue: Map<String, String> = emptyMap()

    override suspend fun readFrom(input: InputStream): Map<String, String> = try {
        // Properties.load parses key=value lines, and each string key is then mapped to its value.
        // A file holding a=1 and b=2 reads as {a=1, b=2}.
        Properties().apply { load(input) }.let { props -> props.stringPropertyNames().associateWith { props.getProperty(it) } }
    } catch (e: IllegalArgumentException) {
        throw CorruptionException("Unreadable settings", e)
    }

    override suspend fun writeTo(t: Map<String, String>, output: OutputStream) {
        // store escapes special characters so that readFrom can parse them back, and with a null
        // comment it writes only its timestamp header before the pairs. Key order is not kept.
        Properties().apply { putAll(t) }.store(output, null)
    }
}

/**
 * The app's settings store, in the app's own temporary directory (Android points java.io.tmpdir
 * there).
 */
fun createSettingsStore(): DataStore<Map<String, String>> = DataStoreFactory.create(
    serializer = SettingsSerializer,
    corruptionHandler = ReplaceFileCorruptionHandler { ex ->
        @Suppress("UNCHECKED_CAST")
        runBlocking { resetSettings.handleCorruption(ex) } as Map<String, String>
    },
    produceFile = { File(System.getProperty("java.io.tmpdir"), "settings.properties") }
)
