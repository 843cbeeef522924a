package status

import event.BaseEvent

/** A book was taken off (1) or put back on (0) the shelf. */
data class BookStatusEvent(val eventType: Int, val bookId: String) : BaseEvent()
