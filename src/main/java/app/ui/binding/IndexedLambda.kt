package app.ui.binding

class IndexedLambda(private val index: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // every variant is a no-op callback
        when (index) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }
}
