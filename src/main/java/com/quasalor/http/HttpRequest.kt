/*
 * Fetches a URL's body as text with one lazily created OkHttpClient, returning success or failure
 * in a Result instead of throwing.
 */
package com.quasalor.http

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object HttpRequest {
    private val client by lazy { OkHttpClient() }

    suspend fun get(url: String): Result<String> {
        return try {
            val request = Request.Builder().url(url).get().build()
            // The blocking execute call runs on the IO dispatcher, and use closes the response
            // after the body is read.
            return withContext(Dispatchers.IO) {
                client.newCall(request).execute().use { response ->
                if (response.code == 200) {
                    // Only status 200 succeeds; any other code, or a null body, fails with the
                    // same message.
                    val str = response.body?.string()
                    if (str == null) Result.failure(Exception("请求失败")) else Result.success(str)
                } else {
                    Result.failure(Exception("请求失败"))
                }
                }
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
}
