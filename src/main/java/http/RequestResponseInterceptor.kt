/*
 * Writes an HTTP request onto the exchange that earlier interceptors opened and reads back the
 * response. It never calls proceed, so no interceptor after it in the chain is reached. It writes
 * the request headers first and then any body. A failure while writing is held back only when the
 * exchange already records a failure, so the response read that follows can still return an early
 * reply from the server. If that read also fails, the held request error is thrown instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package http

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE
import okhttp3.internal.http.HttpMethod
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.internal.http2.ConnectionShutdownException
import okio.buffer
import java.io.IOException
import java.net.ProtocolException

/**
 * forWebSocket changes only how a 101 reply is handled.
 */
class RequestResponseInterceptor(private val forWebSocket: Boolean) : Interceptor {

    private fun isInformational(code: Int): Boolean {
        // 101 is left out, so a Switching Protocols reply is returned as the final response
        // instead of being skipped. Example: 103 counts as informational, while 101 and 200 do
        // not.
        return code == 100 || (102 <= code && code < 200)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        // The cast and the !! assume an exchange is already open; without one this throws before
        // anything is sent.
        val exchange = realChain.exchange!!
        var request = realChain.request()

        val requestBody = request.body
        val sentRequestMillis = System.currentTimeMillis()

        var invokeStartEvent = true
        var responseBuilder: Response.Builder? = null
        var sendRequestException: IOException? = null
        try {
            exchange.writeRequestHeaders(request)

            if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
                // With Expect: 100-continue, the headers are flushed and the server's answer is
                // read before any body goes out. A null builder means the body is written below.
                // Any other reply leaves responseBuilder set and the body unsent.
                if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                    exchange.flushRequest()
                    responseBuilder = exchange.readResponseHeaders(true)
                    exchange.responseHeadersStart()
                    invokeStartEvent = false
                }
                if (responseBuilder == null) {
                    // A duplex body stays open after writing so it can keep streaming while the
                    // response is read, which is also why finishRequest is skipped for it below.
                    if (requestBody.isDuplex()) {
                        exchange.flushRequest()
                        val bufferedRequestBody =
                            exchange.createRequestBody(request, true).buffer()
                        requestBody.writeTo(bufferedRequestBody)
                    } else {
                        val bufferedRequestBody =
                            exchange.createRequestBody(request, false).buffer()
                        requestBody.writeTo(bufferedRequestBody)
                        bufferedRequestBody.close()
                    }
                } else {
                    // The server answered before the promised body was written, so the body is
                    // dropped and a non-multiplexed connection takes no further exchanges.
                    exchange.noRequestBody()
                    if (!exchange.connection.isMultiplexed) {
                        exchange.noNewExchangesOnConnection()
                    }
                }
            } else {
                exchange.noRequestBody()
            }

            if (requestBody == null || !requestBody.isDuplex()) {
                exchange.finishRequest()
            }
        } catch (e: IOException) {
            if (e is ConnectionShutdownException) {
                throw e
            }

            // Errors not recorded on the exchange propagate at once. Recorded ones are kept so
            // that any response the server already sent can still be read.
            if (!exchange.hasFailure) {
                throw e
            }

            sendRequestException = e
        }

        try {
            if (responseBuilder == null) {
                responseBuilder = exchange.readResponseHeaders(false)!!

                if (invokeStartEvent) {
                    exchange.responseHeadersStart()
                    invokeStartEvent = false
                }
            }

            var response = responseBuilder
                .request(request)
                .handshake(exchange.connection.handshake())
                .sentRequestAtMillis(sentRequestMillis)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
            var code = response.code

            // Only one informational reply is skipped, and the headers read next become the
            // response. Example: a 103 followed by a 200 yields the 200.
            if (isInformational(code)) {
                responseBuilder = exchange.readResponseHeaders(false)!!

                if (invokeStartEvent) {
                    exchange.responseHeadersStart()
                }

                response = responseBuilder
                    .request(request)
                    .handshake(exchange.connection.handshake())
                    .sentRequestAtMillis(sentRequestMillis)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build()

                code = response.code
            }

            exchange.responseHeadersEnd(response)

            response =
                if (forWebSocket && code == 101) {
                    response.newBuilder()
                        .body(EMPTY_RESPONSE)
                        .build()
                } else {
                    response.newBuilder()
                        .body(exchange.openResponseBody(response))
                        .build()
                }

            // Connection: close on either the request or the response means this connection
            // carries no further exchanges.
            if ("close".equals(
                    response.request.header("Connection"),
                    ignoreCase = true,
                ) ||
                "close".equals(response.header("Connection"), ignoreCase = true)
            ) {
                exchange.noNewExchangesOnConnection()
            }

            // 204 and 205 must carry no body. An unknown length (-1) or a missing body passes this
            // check.
            if ((code == 204 || code == 205) && (response.body?.contentLength() ?: -1L) > 0) {
                throw ProtocolException(
                    "HTTP $code had non-zero Content-Length: ${response.body?.contentLength()}",
                )
            }

            return response
        } catch (e: IOException) {
            if (sendRequestException != null) {
                sendRequestException.addSuppressed(e)
                throw sendRequestException
            }

            throw e
        }
    }
}
