package event

/** Posted by UserInfoRepo when the member level or VIP expiry time changed. */
object MemberLevelChangeEvent : BaseEvent()
