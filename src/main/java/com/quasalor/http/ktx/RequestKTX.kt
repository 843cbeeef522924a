/*
 * Suspending helpers run a request block on the IO dispatcher and turn its outcome into a Result.
 * Both rethrow cancellation so the calling coroutine still stops, and every other failure comes
 * back as Result.failure. requestNetResult also turns timeouts and connection errors into
 * NetToastError with localized strings, and it returns the data only when the status is 200.
 */
package com.quasalor.http.ktx

import app.log2.AppContextHolder
import com.quasalor.http.R
import com.quasalor.http.bean.Response
import com.quasalor.http.exception.NetRequestError
import com.quasalor.http.exception.NetToastError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Throws only the caller's cancellation: failures come back as Result.failure, and the whole
 * Response is returned with no status check.
 */
suspend fun <T> requestNetDataResult(block: suspend () -> Response<T>): Result<Response<T>> {
    return try {
        val response = try {
            withContext(Dispatchers.IO) {
                block()
            }
        } catch (e: Exception) {
            // Other exceptions are wrapped, and only their message is kept.
            throw if (e is CancellationException) e else NetRequestError(e)
        }
        Result.success(response)
    } catch (e: CancellationException) {
        // Rethrown so that cancellation reaches the calling coroutine instead of becoming a failed
        // Result.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

/**
 * Unlike the function above, this one checks the status and returns only the data.
 */
suspend fun <T> requestNetResult(block: suspend () -> Response<T>): Result<T> {
    return try {
        val response = try {
            withContext(Dispatchers.IO) {
                block()
            }
        } catch (e: Exception) {
            // Network failures become errors whose message can be shown to the user
            throw when (e) {
                is CancellationException -> e
                is SocketTimeoutException -> NetToastError(AppContextHolder.application.getString(R.string.request_timeout))
                is ConnectException -> NetToastError(AppContextHolder.application.getString(R.string.please_check_the_network_connection))
                is UnknownHostException -> NetToastError(AppContextHolder.application.getString(R.string.please_check_the_network_connection))
                else -> NetRequestError(e)
            }
        }
        // Any other status, such as 404, becomes a NetToastError with the server's msg, which the
        // outer catch returns as Result.failure.
        if (response.status == 200)
            return Result.success(response.data)
        throw NetToastError(response.msg)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
