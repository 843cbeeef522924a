/*
 * Handles clicks whose action code picks the target and the response: a playback speed picker,
 * review type buttons, a GarriTorDialog confirm, a number wheel confirm, or a plain dismiss.
 * target is typed as View.OnCreateContextMenuListener, which activities, fragments and dialogs
 * implement, so each branch casts it to the concrete type.
 */
package com.quasalor.listening.activity

import android.view.View
import com.lorvato.renviro.R
import com.lorvato.renviro.module.learningnew.activity.ReviewActivityType
import com.lorvato.renviro.module.main.review.NewReviewFragment
import app.config.SPEED_OPTIONS
import app.config.getSpeed
import app.dialog.NumberSelectDialog
import app.dialog.OptionsData
import app.dialog.SingleSelectDialog
import garritor.GarriTorDialog

class SelectionClickListener(
    val target: View.OnCreateContextMenuListener,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val a = target as ListeningArticleDetails
                // Labels come from SPEED_OPTIONS with an x suffix, e.g. 1.5 becomes 1.5x; cuIndex
                // is -1 when the stored speed is not one of the options.
                val options = SPEED_OPTIONS.map { OptionsData("${it}x") }
                val cuIndex = SPEED_OPTIONS.indexOf(getSpeed())
                SingleSelectDialog(a, options, cuIndex).apply {
                    onSelected = ListeningSpeedSelectCallback(SPEED_OPTIONS, a)
                    show()
                }
            }
            1 -> {
                val a = target as NewReviewFragment
                // v must be non-null here. An id that matches none of the checks keeps the
                // previous reviewType, which is still passed to selectActivityType.
                if (v!!.id == R.id.action_1) {
                    a.reviewType = ReviewActivityType.RECOLLECT
                }
                if (v.id == R.id.action_3) {
                    a.reviewType = ReviewActivityType.SELECT_CHINESE
                }
                if (v.id == R.id.action_4) {
                    a.reviewType = ReviewActivityType.SELECT_WORD
                }
                if (v.id == R.id.action_5) {
                    a.reviewType = ReviewActivityType.SPELL
                }
                if (v.id == R.id.action_6) {
                    a.reviewType = ReviewActivityType.VOICE
                }
                if (v.id == R.id.action_7) {
                    a.reviewType = ReviewActivityType.MP3
                }
                a.selectActivityType(a.reviewType)
            }
            2 -> {
                val dialog = target as GarriTorDialog
                dialog.onAction()
                dialog.dismiss()
            }
            3 -> {
                val np = target as NumberSelectDialog
                np.run {
                    // Reports the value at the wheel's selected position in data, then closes the
                    // dialog.
                    onValueSelected(data[binding.wheelViewNum.selectedPosition])
                    dismiss()
                }
            }
            else -> {
                (target as android.app.Dialog).dismiss()
            }
        }
    }
}
