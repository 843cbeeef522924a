package com.lorvato.renviro.module.data

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorvato.renviro.module.main.data.NewDataFragment

/**
 * Kind 2 (the statistics screen's list button): opens the word-list sheet, or folds it back when
 * it is open.
 */
class ViewClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val fragment = target as NewDataFragment
        val behavior = fragment.bottomSheetBehavior ?: return
        behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
