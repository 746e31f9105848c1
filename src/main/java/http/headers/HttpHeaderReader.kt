/*
 * Parses an HTTP header block from a buffered source into OkHttp Headers, with all lines drawing
 * on one shared size budget; the suppression permits the call to OkHttp's internal `addLenient`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package http.headers

import okhttp3.Headers
import okio.BufferedSource

class HttpHeaderReader(val source: BufferedSource) {
    private var bytesLeft = HEADER_LIMIT.toLong()

    fun readHeaders(): Headers {
        val result = Headers.Builder()
        while (true) {
            val line = readLine()
            if (line.isEmpty()) break
            result.addLenient(line)
        }
        return result.build()
    }

    // Reads one line and charges its length against the remaining header budget.
    fun readLine(): String {
        // Okio throws EOFException if no line end appears within the remaining budget.
        val result = source.readUtf8LineStrict(bytesLeft)
        bytesLeft -= result.length
        return result
    }

    companion object {
        const val HEADER_LIMIT = 256 * 1024
    }
}
