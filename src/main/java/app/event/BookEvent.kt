/*
 * Event carrying an integer event type and a book id string.
 */
package app.event

import event.BaseEvent

class BookEvent(
    val eventType: Int,
    val bookId : String
) : BaseEvent()
