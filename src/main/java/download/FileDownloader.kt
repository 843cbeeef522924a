package download

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads a URL into a file, reporting progress (0..100), the finished file or the failure on the
 * main thread. The returned call cancels the download.
 */
object FileDownloader {

    interface DownloadListener {
        fun onProgress(progress: Int)

        fun onComplete(file: File)

        fun onFailure(e: Exception)
    }

    private val client by lazy { OkHttpClient() }
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun download(url: String, path: String, listener: DownloadListener): Call {
        val call = client.newCall(Request.Builder().url(url).build())
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener.onFailure(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        val body = it.body ?: throw IOException("empty body")
                        val file = File(path)
                        file.parentFile?.mkdirs()
                        val total = body.contentLength()
                        var done = 0L
                        var shown = -1
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n < 0) break
                                    output.write(buffer, 0, n)
                                    done += n
                                    val progress = if (total > 0) (done * 100 / total).toInt() else 0
                                    if (progress != shown) {
                                        shown = progress
                                        main.post { listener.onProgress(progress) }
                                    }
                                }
                            }
                        }
                        main.post { listener.onComplete(file) }
                    }
                } catch (e: Exception) {
                    main.post { listener.onFailure(e) }
                }
            }
        })
        return call
    }
}
