package playback

/** Default ready callback: does nothing. */
class DefaultProgressListener : (PlayerStateHolder) -> Unit {
    override fun invoke(holder: PlayerStateHolder) {
    }
}
