/*
 * Loads subtitle text for a URL. It prefers a copy cached under the app's external "srt" files
 * directory, and otherwise downloads it with the shared OkHttp client and caches the body.
 * getCacheFile maps a URL to a file named by the md5 of its text after the first slash.
 */
package com.quasalor.listening.repo

import android.app.Application
import app.log2.Logger
import app.log2.md5
import app.network.RetrofitProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

class SRTRepo(val context: Application) {

  /**
   * 读取srt文件,本地或者网络地址
   */
  suspend fun getSRT(url: String): String? {
    return withContext(Dispatchers.IO) {
      val cacheFile = getCacheFile(url)
      var srtContent: String? = if (cacheFile.exists()) {
        cacheFile.readText()
      } else null;
      // An empty cached file counts as a miss, so the download is tried again.
      if (srtContent != null && srtContent.length <= 0) {
        srtContent = null
      }
      if (srtContent == null) {
        val request = Request.Builder().url(url).build()
        val response = RetrofitProvider.httpClient.value.newCall(request).execute()
        if (response.isSuccessful) {
          srtContent = response.body?.string()
          if (srtContent != null) {
            getCacheFile(url).writeText(srtContent)
          }
        } else {
          // A failed response returns null and writes no cache.
          response.close()
        }
      }
      return@withContext srtContent
    }
  }

  fun getCacheFile(url: String): File {
    var externalFilesDir = context.getExternalFilesDir("srt")!!
    if (!externalFilesDir.exists()) {
      externalFilesDir.mkdirs()
    }
    Logger.logDebug("url: $url")
    //只保留第一个"/"之后的部分
    var tempUrl = url
    val firstSeparator = tempUrl.indexOf("/")
    if(firstSeparator != -1) {
      tempUrl = tempUrl.substring(firstSeparator + 1)
    }
    val s = tempUrl.md5()
    return File(externalFilesDir, s)
  }
}
