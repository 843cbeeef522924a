/*
 * Handles clicks whose action code picks the target: opening the listening settings dialog,
 * toggling the review tab container, showing the modules order dialog, or closing a number dialog.
 * Each branch casts target to its concrete type, so a mismatched pair throws ClassCastException.
 */
package com.quasalor.listening.activity

import android.view.View
import com.quasalor.listening.dialog.ListeningDetailSettingDialog
import com.lorvato.renviro.module.details.DetailsModulesOrderDialog
import com.lorvato.renviro.module.main.review.NewReviewFragment
import com.lorvato.renviro.module.setting.activity.StudyPreferencesActivity
import app.dialog.NumberSelectDialog
import app.ui.handlers.UpgradeProgressCallback

class SettingsClickListener(
    val target: View.OnCreateContextMenuListener,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val a = target as ListeningArticleDetails
                ListeningDetailSettingDialog().apply {
                    // The refresh, action and speed callbacks are all bound to the same activity
                    // before show, with the class name as the fragment tag.
                    refreshCallback = ListeningRefreshCallback(a)
                    actionCallback = UpgradeProgressCallback(a, 2)
                    speedCallback = ListeningSpeedCallback(a)
                    show(a.supportFragmentManager, "ListeningDetailSettingDialog")
                }
            }
            1 -> {
                (target as NewReviewFragment).run {
                    selectActivityType(reviewType)
                    binding.tabFirst.run {
                        // A height of 0 counts as collapsed, so the click expands the container
                        // and calls updateTitle(false); any other height collapses it and calls
                        // updateTitle(true).
                        if (layoutParams.height == 0) {
                            animateContainer(true)
                            updateTitle(false)
                        } else {
                            animateContainer(false)
                            updateTitle(true)
                        }
                    }
                }
            }
            2 -> {
                val a = target as StudyPreferencesActivity
                DetailsModulesOrderDialog(a).show()
            }
            else -> {
                val np = target as NumberSelectDialog
                np.run {
                    dismiss()
                }
            }
        }
    }
}
