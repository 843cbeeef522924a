/*
 * Retrofit callback that resumes a coroutine with the whole Response at any status code, and fails
 * it only when the call itself fails.
 */
package retrofit2

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class m_2(val continuation: kotlinx.coroutines.j_2<Any>) :
    Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        continuation.resume(
            response
        )
    }
}
