/*
 * One callback type serves two jobs chosen by kind. Kind 0 runs secondButtonAction of a
 * FragmentNewDetails and ignores the value. Any other kind reads the value as a success flag for a
 * HomeCardFragment and invokes its optional successCallback only when the flag is true.
 */
package com.lorvato.renviro.module.details

import com.quasalor.common.base.BaseFragment
import com.lorvato.renviro.module.main.newhome.HomeCardFragment

class DetailsDispatchHandler(
    val fragment: BaseFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (fragment as FragmentNewDetails).secondButtonAction.invoke()
            }
            else -> {
                val success = value as Boolean
                val homeCardFragment = fragment as HomeCardFragment
                if (success) {
                    homeCardFragment.successCallback?.invoke()
                }
            }
        }
    }
}
