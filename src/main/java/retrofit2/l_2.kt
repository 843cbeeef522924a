/*
 * Retrofit callback that resumes a suspended coroutine with the response body, and resumes it with
 * an exception on call failure, a non-success status or a null body.
 */
package retrofit2

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class l_2(val continuation: kotlinx.coroutines.j_2<Any>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // isSuccessful on the raw OkHttp response means a status code in the 200 to 299 range.
        if (response.raw()
                .isSuccessful
        ) {
            val body = response.body()
            if (body == null) {
                // A success with no body, such as a 204, becomes an exception that names the
                // interface method taken from the request's Invocation tag; the !! throws if that
                // tag is absent.
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val e = KotlinNullPointerException(
                    ("Response from "
                            + method.declaringClass.name
                            + '.'
                            + method.name
                            + " was null but response body type was declared as non-null")
                )
                continuation.resumeWithException(e)
            } else {
                continuation.resume(body)
            }
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }
}
