package event

/** Common supertype of the events posted on the EventBus. */
open class BaseEvent
