/*
 * Starts a review: it warns when no words are chosen, and otherwise shows a loading dialog and
 * runs startClick in a coroutine.
 */
package com.lorvato.renviro.module.main.review

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lorvato.renviro.R
import com.lorvato.renviro.utils.LoadingDialog
import toast.ToastUtil
import kotlinx.coroutines.launch

class StartReviewClickListener(private val fragment: NewReviewFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.chosenWords.isEmpty()) {
            ToastUtil.show(fragment.requireContext(), R.drawable.tips_warning, "请先选择要复习的单词")
        } else {
            val mFulLoading = LoadingDialog(fragment.requireContext(), "正在获取单词数据...")
            mFulLoading.show()
            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when that
            // lifecycle is destroyed, and it receives the dialog already on screen.
            fragment.lifecycleScope.launch { fragment.startClick(mFulLoading) }
        }
    }
}
