package app.ui.list

import toast.ToastUtil

/** Mode 0 ignores a Boolean value; any other mode passes the String value on. */
class LogStringAction(val mode: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (mode) {
            // Mode 0 only casts, so a non-Boolean value throws and nothing is shown.
            0 -> value as Boolean
            else -> ToastUtil.show(value as String)
        }
    }

}
