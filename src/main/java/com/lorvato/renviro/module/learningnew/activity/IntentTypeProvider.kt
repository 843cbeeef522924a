/*
 * Reads the "type" serializable extra from the activity's intent and casts it by kind. Kind 0
 * expects a ReviewActivityType in a ReviewLearnActivity; any other kind expects a
 * UVerifyLoginActivity.Type.
 */
package com.lorvato.renviro.module.learningnew.activity

import com.quasalor.common.base.BaseActivity
import com.lorvato.renviro.module.login.activity.UVerifyLoginActivity

class IntentTypeProvider(
    val activity: BaseActivity,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val activity = activity as ReviewLearnActivity
                // This is a hard cast, so an absent or other-typed extra throws.
                activity.intent.getSerializableExtra("type") as ReviewActivityType
            }

            else -> {
                val activity = activity as UVerifyLoginActivity
                // This is a safe cast, so an absent or mismatched extra falls back to CLOSE_MODE.
                activity.intent.getSerializableExtra("type") as? UVerifyLoginActivity.Type ?: UVerifyLoginActivity.Type.CLOSE_MODE
            }
        }
    }
}
