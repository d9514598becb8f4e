/*
 * Checks that the JSON converter from NetworkModule writes models with snake_case keys and ISO
 * timestamps, and reads back the shapes the server sends, where enums can arrive nested in
 * objects. The write and read helpers call the converter directly, with no HTTP call, so each test
 * turns a value into a string, inspects or rewrites it, and parses it back.
 */
package app.network.api

import app.di3.NetworkModule
import app.enums.ColonyIssue
import app.enums.HiveModel
import app.enums.HiveStatus
import app.enums.ParentType
import app.evvaria.dto.SyncRequest
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Note
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import java.util.Date

/** The JSON converter NetworkModule gives Retrofit, writing and reading the server's field names. */
@RunWith(RobolectricTestRunner::class)
class JsonAdaptersTest {
    /**
     * The base URL is never contacted; Retrofit needs one to build, and only the converter factory
     * is exercised.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/")
        .addConverterFactory(NetworkModule().createJsonConverter()).build()
    /**
     * One fixed instant shared by the hive and the note, so the written "modified" value is a
     * known UTC string with milliseconds.
     */
    private val date = Date(1_700_000_000_000)
    private val note = Note("Calm", "a.3gp", "a.jpg", "i1", date, date, "n1")

    /**
     * Gets Retrofit's request-body converter for the class, writes the body into an okio Buffer
     * and reads it back as UTF-8 text.
     */
    private fun write(value: Any, type: Class<*>): String = Buffer().also {
        retrofit.requestBodyConverter<Any>(type, arrayOf(), arrayOf()).convert(value)!!.writeTo(it)
    }.readUtf8()

    private fun <T> read(json: String, type: Class<T>): T =
        retrofit.responseBodyConverter<T>(type, arrayOf()).convert(json.toResponseBody("application/json".toMediaType()))!!

    @Test
    fun aHiveIsWrittenFlatAndReadInTheServersShape() {
        val written = write(Hive(number = 3, name = "Three", type = HiveModel.WIELKOPOLSKI, halfSupers = 2, apiaryId = "a1",
            inspectionLocalId = null, created = date, modified = date, localId = "h3", nuc = true), Hive::class.java)
        // The null inspectionLocalId is still written, as inspection_id with a null value.
        listOf("\"half_supers\":2", "\"apiary_id\":\"a1\"", "\"inspection_id\":null", "\"local_id\":\"h3\"",
            "\"modified\":\"2023-11-14T22:13:20.000Z\"").forEach { assertTrue(it, written.contains(it)) }

        // The JSON is rewritten into the server's nested forms: type as an object with "kind",
        // status as an object carrying a cause and its own status, plus a latest_version flag.
        val hive = read(written.replace("\"type\":\"WIELKOPOLSKI\"", "\"type\":{\"kind\":\"WIELKOPOLSKI\"}")
            .replace("\"status\":\"ACTIVE\"", "\"status\":{\"cause\":\"LOST_QUEEN\",\"status\":\"INACTIVE\"},\"latest_version\":true"),
            Hive::class.java)
        // The cause is read from inside the status object, and latestVersion from latest_version,
        // which the written form never had.
        assertEquals(listOf(HiveModel.WIELKOPOLSKI, HiveStatus.INACTIVE, ColonyIssue.LOST_QUEEN, 2, "a1", "h3", true, true),
            listOf(hive.type, hive.status, hive.cause, hive.halfSupers, hive.apiaryId, hive.localId, hive.nuc, hive.latestVersion))
    }

    @Test
    fun aNoteGoesOutWithoutMediaAndComesBackWithPhotos() {
        val written = write(note, Note::class.java)
        assertTrue(written.contains("\"inspection_id\":\"i1\"") && written.contains("\"local_id\":\"n1\""))
        // The note's media paths are left out of what is sent.
        assertFalse(written.contains("a.jpg") || written.contains("images"))

        // The first closing brace is the object's end, since the note serializes flat; photos is
        // read into images as the raw semicolon-joined string.
        val read = read(written.replace("}", ",\"photos\":\"a.jpg;b.jpg\",\"latest_version\":true}"), Note::class.java)
        assertEquals(listOf("Calm", "a.jpg;b.jpg", "i1", true), listOf(read.text, read.images, read.inspectionId, read.latestVersion))
    }

    @Test
    fun aSyncRequestCarriesItsObjectsAndType() {
        val written = write(SyncRequest(listOf(note), ParentType.NOTE), SyncRequest::class.java)
        // Field order is checked: the list comes first, each note starting with its text, and the
        // type follows it as an enum name.
        assertTrue(written, written.startsWith("{\"objects\":[{\"text\":\"Calm\""))
        assertTrue(written, written.endsWith("\"local_id\":\"n1\"}],\"type\":\"NOTE\"}"))
    }
}
