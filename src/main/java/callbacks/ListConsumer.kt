package callbacks

import com.quasalor.http.bean.book.BookListData

class ListConsumer(@JvmField val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Nothing is done with the list; only its type is checked.
                value as List<*>
            }
            else -> {
                // Any other mode expects BookListData; any other type throws ClassCastException.
                value as BookListData
            }
        }
    }
}
