package app.network2

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import app.network2.AppConfig
import app.network2.NetworkEvent
import org.greenrobot.eventbus.EventBus

/**
 * Keeps AppConfig.isNetworkConnected and the event bus in step: the flag is set before the event
 * is posted, so subscribers that read it see the new value.
 */
class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        AppConfig.isNetworkConnected = true
        val networkEvent = NetworkEvent(true)
        EventBus.getDefault().post(networkEvent)
    }

    override fun onLost(network: Network) {
        AppConfig.isNetworkConnected = false
        val networkEvent = NetworkEvent(false)
        EventBus.getDefault().post(networkEvent)
    }

    /**
     * Changes to capabilities or link properties leave the flag alone and post nothing.
     */
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {

    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {

    }
}
