/*
 * Click listener whose kind picks one of four reactions on target; the clicked view itself is
 * ignored.
 */
package com.lorvato.renviro.module.data

class ClickHandler2(
    val target: Any,
    val kind: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (kind) {
            0 -> { (target as TreeWordListActivity).let { com.lorvato.renviro.utils.PieDetailNavigator.openPieDetailTo(it, it.pieKey, it.wordRootKey) } }
            1 -> { (target as com.lorvato.renviro.module.setting.SettingFragment)
                .let { app.dialog.ConfirmDialog.showClearCacheConfirm(it.requireContext(), com.lorvato.renviro.module.setting.SettingInitCallback(it)) } }
            2 -> { (target as com.lorvato.renviro.web.BaseWebActivity).finish() }
            else -> {
                // Answer options type 2 is written to the local_storage MMKV store before the
                // dialog's callback is told and the dialog dismissed, so the stored value is
                // already set when the callback runs.
                com.tencent.mmkv.MMKV.mmkvWithID("local_storage")
                    .encode("answer_options_type", 2)
                (target as com.lorvato.renviro.module.learningnew.dialog.OptionsTypeDialog).let { it.onOptionsTypeChanged.invoke(2); it.dismiss() }
            }
        }
    }
}
