package app.api

import app.network.RetrofitProvider

/** Creates API services on the shared Retrofit (AppUrls.BASE_URL, decrypting converter). */
object ApiFactory {
    fun <T> create(service: Class<T>): T = RetrofitProvider.retrofitLazy.value.create(service)
}
