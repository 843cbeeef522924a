package event

/** Posted by UserSession.logout when the user has logged out. */
object LogoutEvent : BaseEvent()
