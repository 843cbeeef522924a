/*
 * Handles a start click by asking the sync manager whether the current card needs syncing. If it
 * does, FragmentActions(fragment, 1) is stored as the pending action, a fresh loading dialog is
 * shown, and refresh(true) is called. If not, any dialog is dismissed and a wrapped
 * StartClickAction goes to runAction.
 */
package com.lorvato.renviro.module.main.newhome

import com.lorvato.renviro.module.details.WordArgumentProvider
import com.lorvato.renviro.module.learningnew.fragment.FragmentActions
import com.lorvato.renviro.utils.LoadingDialog

internal object StartClickSyncCheck {

    suspend fun execute(fragment: HomeCardFragment) {
        val syncLifecycle = fragment.syncLifecycle
        val cardId = syncLifecycle.homeCardFragment.cardData.id
        val cardViewModel = syncLifecycle.syncManager.value

        if (cardViewModel.needSync(cardId)) {
            fragment.pendingAction = FragmentActions(fragment, 1)
            // The old dialog is dismissed before the field is overwritten, so it cannot stay on
            // screen with no reference left to it.
            val previousDialog = fragment.loadingDialog
            previousDialog?.dismiss()
            val context = fragment.requireContext()
            val loadingDialog = LoadingDialog(context, "同步中")
            fragment.loadingDialog = loadingDialog
            loadingDialog.show()
            syncLifecycle.refresh(true)
        } else {
            val currentDialog = fragment.loadingDialog
            currentDialog?.dismiss()
            val startClickAction = StartClickAction(fragment)
            HomeCardFragment.runAction(fragment, WordArgumentProvider(startClickAction, 1))
        }
    }
}
