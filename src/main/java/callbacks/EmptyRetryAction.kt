package callbacks

/** The default retry callback: does nothing until the owner assigns its own. */
class EmptyRetryAction : () -> Unit {
    override fun invoke() {}
}
