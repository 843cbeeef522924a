package callbacks

/** Default line-click callback of SubtitleView: does nothing until the owner assigns one. */
class ItemClickCallback : (Int) -> Unit {
    override fun invoke(position: Int) {
    }
}
