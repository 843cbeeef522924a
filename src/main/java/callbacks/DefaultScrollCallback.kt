package callbacks

/** Default hand-scroll callback of SubtitleRV: does nothing. */
class DefaultScrollCallback(@JvmField val mode: Int) : () -> Unit {
    override fun invoke() {
    }
}
