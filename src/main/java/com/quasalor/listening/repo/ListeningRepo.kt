/*
 * Fetches the URL data for a listening item by id on the IO dispatcher, and throws a Throwable
 * carrying the server message when the status is not 200.
 */
package com.quasalor.listening.repo

import com.quasalor.listening.net.bean.ListeningUrlsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listening.ListeningApi

class ListeningRepo() {
  suspend fun getListeningUrls(id: String): ListeningUrlsBean {
    val data = withContext(Dispatchers.IO) {
      val response = ListeningApi.getApi().getUrls(id)
      if (response.status != 200) {
        throw Throwable(response.msg)
      }
      return@withContext response.data
    }
    return data
  }


}
