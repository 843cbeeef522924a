package app.network2

import event.BaseEvent

/** Posted when the default network comes (true) or goes (false). */
data class NetworkEvent(val connected: Boolean) : BaseEvent()
