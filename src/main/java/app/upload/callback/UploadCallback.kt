/*
 * Completion callback for an Alibaba OSS put-object request that hands its outcome back to a
 * waiting coroutine through ContinuationResumeLambda. Failure logs whatever client or service
 * details are present, and success resumes with the string held in resultRef.
 */
package app.upload.callback

import app.log2.Logger
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import kotlin.jvm.internal.Ref

class UploadCallback(
    val continuation: ContinuationResumeLambda,
    val resultRef: Ref.ObjectRef<String>,
) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    override fun onFailure(
        request: PutObjectRequest,
        clientExcepion: ClientException?,
        serviceException: ServiceException?,
    ) {
        if (clientExcepion != null) {
            clientExcepion.printStackTrace()
            Logger.logDebug("clientExcepion: ${clientExcepion.message}")
        }
        if (serviceException != null) {
            Logger.logDebug(serviceException.errorCode)
            Logger.logDebug(serviceException.requestId)
            Logger.logDebug(serviceException.hostId)
            Logger.logDebug(serviceException.rawMessage)
        }
        // Both failure kinds resume with an empty string, so the waiting coroutine is never left
        // suspended.
        continuation("")
    }

    override fun onSuccess(
        request: PutObjectRequest,
        result: PutObjectResult,
    ) {
        // resultRef is read at completion, not at construction.
        continuation(resultRef.element)
    }
}
