/*
 * Supplies a value on demand, chosen by kind. Kind 0 returns the vibrator service of a
 * NewLearningActivity. Any other kind returns the "bookId" string argument of a NewDataFragment.
 */
package com.lorvato.renviro.module.learningnew.activity

import android.os.Vibrator
import com.lorvato.renviro.module.main.data.NewDataFragment

class ContextValueProvider(
    val target: Any,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val activity = target as NewLearningActivity
                activity.getSystemService("vibrator") as Vibrator
            }

            else -> {
                val fragment = target as NewDataFragment
                // A missing arguments bundle or missing key throws IllegalStateException, so null
                // is never returned.
                fragment.arguments?.getString("bookId") ?: throw IllegalStateException("缺少bookId")
            }
        }
    }
}
