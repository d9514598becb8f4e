/*
 * Reads an HTTP header block from an okio source line by line until the first empty line,
 * collecting OkHttp Headers; every line read is charged against one 256 KiB budget kept per
 * reader.
 */
package app.net.headers

import okhttp3.Headers
import okio.BufferedSource

internal class HeaderReader(private val source: BufferedSource) {
    // Byte budget shared by all header lines read through this reader.
    private var remainingBytes: Long = HEADER_LIMIT.toLong()

    fun readHeaders(): Headers {
        val headers = Headers.Builder()
        while (true) {
            val line = readLine()
            if (line.isEmpty()) break
            headers.add(line)
        }

        return headers.build()
    }

    fun readLine(): String {
        // Throws EOFException when no line break arrives within the remaining budget.
        val line = source.readUtf8LineStrict(remainingBytes)
        remainingBytes -= line.length.toLong()
        return line
    }

    companion object {
        private const val HEADER_LIMIT = 256 * 1024
    }
}
