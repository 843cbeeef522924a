package app.ui.handlers

import app.config.getListeningConfigStore

/** kind 1: the listening settings' "auto play next" switch, stored in listening_config. */
class SwitchChangeHandler(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val enabled = p1 as Boolean
        getListeningConfigStore().encode("auto_play_next", enabled)
        return Unit
    }
}
