/*
 * Click listener whose `kind` picks one of four actions. Each action casts `target` to the screen
 * it serves: clear data on `BookOperateSheetDialog`, open `AccountSafeActivity` from
 * `SettingFragment`, reload the web view of `BaseWebActivity`, or choose options type 0 in
 * `OptionsTypeDialog`.
 */
package com.lorvato.renviro.module.book.dialog

import android.content.Intent
import android.view.View
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.module.account.AccountSafeActivity
import com.lorvato.renviro.module.learningnew.dialog.OptionsTypeDialog
import com.lorvato.renviro.module.setting.SettingFragment
import com.lorvato.renviro.web.BaseWebActivity

/** Shared click listener; [kind] selects which screen it serves. */
class BookSheetAccountClickListener(
    val target: View.OnCreateContextMenuListener,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> this.invokeOperateSheetClearAllData(view)
            1 -> this.invokeSettingAccountSafe(view)
            2 -> this.invokeBaseWebActivityReloadWeb(view)
            else -> this.invokeOptionsTypeChoose(view)
        }
    }

    /**
     * Invokes the dialog's clear callback, then dismisses it.
     */
    private fun invokeOperateSheetClearAllData(view: View) {
        val dialog = target as BookOperateSheetDialog
        dialog.clearCallback.invoke()
        dialog.dismiss()
    }

    private fun invokeSettingAccountSafe(view: View) {
        // `requireContext` throws if the fragment is not attached at click time.
        val ctx = (target as SettingFragment).requireContext()
        val intent = Intent(ctx, AccountSafeActivity::class.java)
        ctx.startActivity(intent)
    }

    private fun invokeBaseWebActivityReloadWeb(view: View) {
        val activity = target as BaseWebActivity
        activity.binding.webView.reload()
    }

    private fun invokeOptionsTypeChoose(view: View) {
        // Mode 0 is first saved under "answer_options_type" in the "local_storage" MMKV instance.
        // The same value is then passed to the dialog's callback, so stored and live state match
        // before the dialog closes.
        val mode = 0
        val mmkv = MMKV.mmkvWithID("local_storage")
        mmkv.encode("answer_options_type", mode)
        val dialog = target as OptionsTypeDialog
        dialog.onOptionsTypeChanged.invoke(mode)
        dialog.dismiss()
    }
}
