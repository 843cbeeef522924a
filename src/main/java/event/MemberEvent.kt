package event

/** Posted by UserInfoRepo after fresh user info has been saved. */
object MemberEvent : BaseEvent()
