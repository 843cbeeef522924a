package com.lorvato.renviro.http

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParser
import com.quasalor.http.factory.HttpFactory
import config.AppUrls
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import session.UserSession
import java.io.IOException

/**
 * The older details page's requests to the app's server (the same endpoints as ApiServer, on the
 * same client). The answer's envelope is read here: the listener gets its status and message and
 * the JSON of its data.
 */
object HttpUtils {

    interface OnHttpListener {
        fun onSuccess(requestCode: Int, code: Int, message: String, originBody: String)

        fun onFailure(call: Call, e: Exception)
    }

    private val main = Handler(Looper.getMainLooper())

    /** The exam points of a word for the exam target; the listener is called on the main thread. */
    @JvmStatic
    fun getMinoMex(word: String, target: String, listener: OnHttpListener) {
        val body = FormBody.Builder()
            .add("uid", UserSession.getUserId())
            .add("word", word)
            .add("target", target)
            .build()
        val request = Request.Builder().url(AppUrls.BASE_URL.trimEnd('/') + "/app/words/minoMex").post(body).build()
        HttpFactory.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener.onFailure(call, e) }
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                try {
                    val json = JsonParser.parseString(response.body!!.string()).asJsonObject
                    main.post {
                        listener.onSuccess(
                            0, json.get("status").asInt, json.get("msg")?.asString.orEmpty(),
                            json.get("data")?.toString().orEmpty()
                        )
                    }
                } catch (e: Exception) {
                    main.post { listener.onFailure(call, e) }
                }
            }
        })
    }
}
