package app.event

import event.BaseEvent

class BookEvent(
    val bookIndex: Int,
    val bookId : String
) : BaseEvent()
