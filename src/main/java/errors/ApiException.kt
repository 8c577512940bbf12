package errors

internal sealed class ApiException(cause: Throwable? = null) : Throwable(cause) {
    /**
     * Carries the response code, -1 when none is given, and no cause.
     */
    class ErrorResponseException(
        val code: Int = -1,
        val error: ErrorDTO? = null,
    ) : ApiException()

    class NetworkException(
        cause: Throwable? = null,
    ) : ApiException(cause)

    class ParseException(
        cause: Throwable?,
    ) : ApiException(cause)

    /**
     * The request never reached the server: no connection, unknown host or refused connection.
     */
    class NoInternetException(
        cause: Throwable? = null,
    ) : ApiException(cause)

    class UnknownException(
        cause: Throwable? = null,
    ) : ApiException(cause)
}
