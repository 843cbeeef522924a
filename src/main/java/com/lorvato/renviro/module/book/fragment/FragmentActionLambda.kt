/*
 * Handles three unrelated results chosen by kind, each casting target to the type it expects. Kind
 * 0 applies a loaded page of books to the list fragment, 1 saves the simple word dialog switch
 * from a settings dialog, and any other value saves the auto pronunciation switch from the
 * preferences screen. Both switches are written to persistent storage before a toast reports the
 * new state.
 */
package com.lorvato.renviro.module.book.fragment

import com.tencent.mmkv.MMKV
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.FragmentBookSelectSecondaryBinding
import com.lorvato.renviro.module.book.repo.BookListRepo
import com.lorvato.renviro.module.details.DetailSettingDialog
import com.lorvato.renviro.module.setting.activity.StudyPreferencesActivity
import app.config.getAppConfigStore
import toast.ToastUtil

class FragmentActionLambda(
    val target: Any,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?): Unit {
        return when (kind) {
            0 -> {
                val p = value as Pair<*, *>
                val isFirstPage = p.first as Boolean
                val fragment = target as BookSelectSecondaryFragment

                val binding = fragment.binding as FragmentBookSelectSecondaryBinding

                // A first page replaces the list and ends pull-to-refresh, while a later page is
                // appended and ends load-more.
                if (isFirstPage) {
                    binding.refreshLayout.finishRefresh()
                    fragment.items.clear()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }

                @Suppress("UNCHECKED_CAST")
                val books = p.second as List<com.lorvato.renviro.module.book.model.BookListAdapterData>
                fragment.items.addAll(books)
                fragment.bookListAdapter.notifyDataSetChanged()
                // A short page marks the end. If PAGE_SIZE were 20, a page of 12 books would turn
                // off further loading, while a page of exactly 20 would leave it on until a later
                // page comes back short.
                val noMore = books.size < BookListRepo.PAGE_SIZE
                binding.refreshLayout.setNoMoreData(noMore)
                fragment.updateEmptyView()
            }
            1 -> {
                val enabled = value as Boolean
                getAppConfigStore().encode("enable_simple_word_dialog", enabled)
                val dialog = target as DetailSettingDialog
                ToastUtil.show(
                    dialog.requireContext(),
                    R.drawable.toast_shape_error,
                    if (enabled) dialog.getString(R.string.setting_simple_word_dialog_dialog_opened)
                    else dialog.getString(R.string.setting_simple_word_dialog_dialog_closed)
                )
            }
            else -> {
                // kind == 2
                val enabled = value as Boolean
                val activity = target as StudyPreferencesActivity
                // The field is set before the toast, because the toast text is chosen from this
                // field rather than from the argument.
                activity.autoPronounce = enabled
                val mmkv = MMKV.mmkvWithID("dict_voice_config")
                mmkv.encode("is_auto_pronounce", enabled)
                ToastUtil.show(
                    activity,
                    R.drawable.toast_shape_error,
                    if (activity.autoPronounce) activity.getString(R.string.setting_key_word_auto_pronunciation_opened)
                    else activity.getString(R.string.setting_key_word_auto_pronunciation_closed)
                )
            }
        }
    }
}
