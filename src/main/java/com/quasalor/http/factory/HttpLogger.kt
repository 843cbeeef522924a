package com.quasalor.http.factory

import app.log2.Logger
import okhttp3.logging.HttpLoggingInterceptor

/** Sends the HTTP log lines to the app's logger. */
class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Logger.logDebug(message)
    }
}
