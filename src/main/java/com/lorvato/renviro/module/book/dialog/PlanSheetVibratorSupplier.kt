/*
 * No-argument function whose `kind` selects the result. Kind 0 finishes adding a book on
 * `PlanSheetDialog` and returns Unit. Any other kind returns the vibrator service from a
 * `ReviewLearnActivity` target. Callers get `Any` and must cast it themselves.
 */
package com.lorvato.renviro.module.book.dialog

import android.content.Context
import android.os.Vibrator
import com.lorvato.renviro.R
import com.lorvato.renviro.module.learningnew.activity.ReviewLearnActivity
import toast.ToastUtil

/** Shared supplier; [kind] selects which screen it serves. */
class PlanSheetVibratorSupplier(
    val target: Any,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val dialog = target as PlanSheetDialog
                // Dismisses first, then shows a toast confirming the new book was added, then
                // reports the dialog's `bookData` through `onPlanChanged`.
                dialog.dismiss()
                ToastUtil.show(dialog.activity, R.drawable.ic_toast_default, "新词书已添加")
                dialog.onPlanChanged.invoke(dialog.bookData)
                return Unit
            }
            else -> {
                // Throws if `target` is not a `ReviewLearnActivity`, or if the service is not a
                // `Vibrator`.
                val service = (target as ReviewLearnActivity).getSystemService(Context.VIBRATOR_SERVICE)
                return service as Vibrator
            }
        }
    }
}
