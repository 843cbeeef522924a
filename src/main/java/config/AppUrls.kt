package config

/**
 * Every server address of the app. The Java system property `renviro.server.url` (for example
 * "http://127.0.0.1:8089/") points them all at one server: each URL then keeps its own path on that
 * server. Without the property each URL stays as written below. Read once, on first use.
 */
object AppUrls {
    private val server: String? = System.getProperty("renviro.server.url")?.trimEnd('/')

    private fun at(url: String): String =
        if (server == null) url else server + "/" + url.substringAfter("://").substringAfter('/', "")

    /** Base URL of the API services (app/api, com.quasalor.http.api, listening). */
    @JvmField
    val BASE_URL = at("https://api.example/")

    /** Base URL of DictVoiceApi, plain http. */
    @JvmField
    val VOICE_BASE_URL = at("http://api.example")

    /** STS credentials for the object store that uploads go to. */
    @JvmField
    val ossStsUrl = at("https://api.example/app/oss/sts")

    /** The object store; the Java system property `renviro.oss.url`, where set, replaces this address. */
    @JvmField
    val OSS_ENDPOINT = System.getProperty("renviro.oss.url") ?: at("https://oss-cn-zhangjiakou.aliyuncs.com")

    @JvmField
    val USER_AGREEMENT = at("https://app.example/protocol/protocol.html")

    @JvmField
    val PRIVACY_AGREEMENT = at("https://app.example/protocol/privacyAgreement.html")

    @JvmField
    val DEVELOPER_LETTER = at("https://app.example/protocol/readme.html")

    @JvmField
    val FAQ = at("http://docs.app.example/category/%E5%B8%B8%E8%A7%81%E9%97%AE%E9%A2%98")

    @JvmField
    val HELP_URL = at("http://docs.example/Home/ProductAgreement/CommonProblem.html")

    /** Member centre page (VipWebActivity) and its questions page. */
    @JvmField
    val VIP_URL = at("https://app.example/h5/vip")

    @JvmField
    val VIP_FAQ_URL = at("https://app.example/h5/vip/faq")

    /** Questions page of the member open sheet (VipOpenSheetActivity). */
    @JvmField
    val VIP_OPEN_SHEET_URL = at("https://app.example/h5/vip/open")

    /** Free-VIP entry of the mine tab (JSON: rule, title). */
    @JvmField
    val FREE_VIP_CONFIG = at("https://static.app.example/h5/free_vip/config")

    /** Logged-in devices page (DeviceManageActivity). */
    @JvmField
    val DEVICE_MANAGE_URL = at("https://app.example/h5/device")

    /** Hosts of the app's own pages above: only their pages get the signed-in user from the web bridge. */
    @JvmField
    val OWN_HOSTS: Set<String> = listOf(
        BASE_URL, USER_AGREEMENT, PRIVACY_AGREEMENT, DEVELOPER_LETTER, FAQ, HELP_URL,
        VIP_URL, VIP_FAQ_URL, VIP_OPEN_SHEET_URL, FREE_VIP_CONFIG, DEVICE_MANAGE_URL
    ).mapNotNull { java.net.URI(it).host }.toSet()
}
