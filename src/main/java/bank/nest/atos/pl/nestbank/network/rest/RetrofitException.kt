package bank.nest.atos.pl.nestbank.network.rest

class RetrofitException : RuntimeException() {
    abstract class ErrorKind

    /**
     * The JSON body of a refused call: a code such as "auth.pin.mismatch" and a readable message.
     */
    data class ErrorBody(val code: String?, val message: String?)

    companion object {
        /**
         * Standard HTTP codes: 401 unauthorized, and 500, 502, 503 server failures.
         */
        private const val HTTP_UNAUTHORIZED = 401
        private const val HTTP_INTERNAL_ERROR = 500
        private const val HTTP_SERVICE_UNAVAILABLE = 503
        private const val HTTP_BAD_GATEWAY = 502
    }
}
