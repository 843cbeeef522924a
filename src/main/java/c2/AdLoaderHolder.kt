package c2

/**
 * The app's banner-ad loader. Ads are services that are not rebuilt here: a load reports that there
 * is no ad.
 */
class AdLoaderHolder private constructor() {
    private val loader = AdLoader()

    fun loader(): AdLoader = loader

    class AdLoader {
        fun load(callback: AdLoadCallback) {
            callback.onNoAd()
        }
    }

    interface AdLoadCallback {
        fun onNoAd()
    }

    companion object {
        private val INSTANCE = AdLoaderHolder()

        @JvmStatic
        fun instance(): AdLoaderHolder = INSTANCE
    }
}
