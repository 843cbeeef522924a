package listening

import app.network.RetrofitProvider

/**
 * Used as ListeningApi's lazy initializer, so the service is built from retrofitLazy only once.
 */
class ListeningApiFactory : () -> ListeningApi {
    override fun invoke(): ListeningApi {
        return RetrofitProvider.retrofitLazy.value
            .create(ListeningApi::class.java)
    }
}
