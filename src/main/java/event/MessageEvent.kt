package event

/** A coded text message for subscribers (BusPostAction posts code 2). */
data class MessageEvent(val code: Int, val message: String) : BaseEvent()
