package app.result

/**
 * Outcome of a details-page request: Success carries the data, Failure a server status other than
 * 200 (or an exception's message), ErrorResult a request that did not reach the server.
 */
sealed class RequestResult<out T> {
    data class Success<T>(val data: T) : RequestResult<T>()

    data class Failure(val message: String, val code: Int = -1) : RequestResult<Nothing>()

    data class ErrorResult(val message: String) : RequestResult<Nothing>()
}
