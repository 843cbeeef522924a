package app.network2

import android.net.ConnectivityManager

/**
 * Network state of the process: RenviRoApp sets it at start, NetworkStateCallback keeps it current.
 */
object AppConfig {
    @JvmField
    var connectivityManager: ConnectivityManager? = null

    @JvmField
    var isNetworkConnected: Boolean = false

    /** Web pages show the raw load error instead of a plain message when set. */
    @JvmField
    var isDebug: Boolean = false
}
