package playback

/** Default end-of-playback callback: does nothing. */
class DefaultEndListener : (PlayerStateHolder) -> Unit {
    override fun invoke(holder: PlayerStateHolder) {
    }
}
