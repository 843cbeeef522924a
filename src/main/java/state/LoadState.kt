package state

/**
 * A load result that either succeeds without data or fails with a message.
 */
sealed class LoadState {
    data object Success : LoadState()
    data class Error(val message: String) : LoadState()
}
