/*
 * Resumes a suspended coroutine with the given String as a successful result, logging before and
 * after the resume.
 */
package app.upload.callback

import app.log2.Logger
import kotlin.coroutines.Continuation

class ContinuationResumeLambda(
    val continuation: Continuation<String>,
) : Function1<String, Unit> {
    override fun invoke(s: String) {
        Logger.logDebug("continuation2")
        continuation.resumeWith(Result.success(s))
        Logger.logDebug("continuation3")
    }
}
