/*
 * Exception for a failed request that keeps only the cause's message.
 */
package com.quasalor.http.exception

class NetRequestError(e: Throwable?) : Exception(e?.message)
