/*
 * Shows a feedback screen that runs in a general mode or a per-word mode, chosen by modeLazy.
 * initView sets the title, hint and contact row for that mode and wires the back, contact and
 * submit clicks. submit posts the text on the IO dispatcher and closes the screen only when the
 * server answers with status 200. onBackPressed asks for confirmation when unsent text would be
 * lost.
 */
package com.lorvato.renviro.module.setting.activity

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.api.UserApi
import app.log2.AppContextHolder
import com.quasalor.bean.LocalUser
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.common.view.TopBarView
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.ActivityFeedbackBinding
import app.dialog.ConfirmDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil

class FeedbackActivity : VBBaseActivity<ActivityFeedbackBinding>() {

    /**
     * Read once from the "type" extra that every caller puts (FeedbackTypeProvider), falling back
     * to MODE_COMMON when it is absent. A value other than 0 or 1 matches neither branch in
     * initView, so the title and contact row stay as the layout defines them.
     */
    private val modeLazy by lazy { FeedbackTypeProvider(this).invoke() as Int }

    override fun setupListeners() {}

    /**
     * Builds the binding by hand, looking up each required child in turn. id always holds the last
     * id tried, so when a lookup returns null the thrown message names exactly that missing view.
     * contact_icon and contact_text are only checked for presence and are not kept in the binding.
     */
    override fun createBinding(inflater: LayoutInflater): ActivityFeedbackBinding {
        val view = inflater.inflate(R.layout.activity_feedback, null, false)
        var id = R.id.feedback_edit_text
        val feedbackEditText = ViewBindings.findChildViewById<AppCompatEditText>(view, id)
        if (feedbackEditText != null) {
            id = R.id.contact_icon
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                id = R.id.contact_layout
                val contactLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (contactLayout != null) {
                    id = R.id.top_bar
                    val topBar = ViewBindings.findChildViewById<TopBarView>(view, id)
                    if (topBar != null) {
                        id = R.id.contact_text
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                            id = R.id.submit_text
                            val submitText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                            if (submitText != null) {
                                return ActivityFeedbackBinding(
                                    view as ConstraintLayout, feedbackEditText, contactLayout, topBar, submitText
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        // Both known modes hide the contact row. In word mode the hint quotes the word extra,
        // which becomes an empty string when the extra is absent.
        when (modeLazy) {
            MODE_COMMON -> {
                binding.topBar.setTitle(getString(R.string.feedback))
                binding.contactLayout.isVisible = false
            }

            MODE_WORD -> {
                val word = intent.getStringExtra("word") ?: ""
                binding.topBar.setTitle("错误反馈")
                binding.feedbackEditText.hint = "请输入与单词\"${word}\"相关的反馈内容"
                binding.contactLayout.isVisible = false
            }
        }
        binding.topBar.setOnBackClick(ActionClickListener(this, 0))
        binding.contactLayout.setOnClickListener(ActionClickListener2(this, 0))
        binding.submitText.setOnClickListener(FeedbackSubmitClickListener(this))
    }


    override fun onBackPressed() {
        // Null text counts as empty, and whitespace-only text also counts as nothing to lose, so
        // in both cases the screen closes at once.
        val content = binding.feedbackEditText.text?.toString() ?: ""
        if (content.isNotBlank()) {
            // The first callback performs the real back navigation; the second does nothing.
            ConfirmDialog.show(this, "", "内容未提交，是否退出？", "退出", "取消", {
                super.onBackPressed()
            }, {})
        } else {
            super.onBackPressed()
        }
    }

    /**
     * runCatching wraps the IO call, so any exception it throws, network errors included, ends in
     * the generic network tip instead of a crash. Word mode sends the word and word_id extras and
     * ignores user, while other modes send user.phone with an empty second argument.
     */
    fun submit(contentText: String, user: LocalUser) {
        lifecycleScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    if (modeLazy == MODE_WORD) {
                        val word = intent.getStringExtra("word") ?: ""
                        val wordId = intent.getStringExtra("word_id") ?: ""
                        UserApi.getApi().submitWordFeedback(word, wordId, contentText)
                    } else {
                        UserApi.getApi().submitFeedback(user.phone, "", contentText)
                    }
                }
            }

            result.onSuccess {
                ToastUtil.show(it.msg)
                // The server message is shown for every reply, but the screen stays open unless
                // status is 200, so the text can be edited and sent again.
                if (it.status == 200) finish()
            }

            result.onFailure {
                ToastUtil.show(AppContextHolder.application.getString(R.string.network_tip))
            }
        }
    }

    companion object {
        const val MODE_COMMON = 0
        const val MODE_WORD = 1
        const val DEFAULT_MODE = MODE_COMMON
    }
}
