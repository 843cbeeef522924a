/*
 * Click handler for an image button that calls showSetSimpleDialog in a coroutine on the
 * activity's lifecycle scope; the clicked view is ignored.
 */
package com.lorvato.renviro.module.details

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class BottomButtonTwoHandler(
    val activity: DetailsActivity
) : (AppCompatImageView) -> Unit {
    override fun invoke(view: AppCompatImageView) {
        activity.lifecycleScope.launch {
            activity.showSetSimpleDialog()
        }
    }
}
