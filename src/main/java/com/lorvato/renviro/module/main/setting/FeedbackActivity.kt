/*
 * Collects user feedback text and sends it to the server, either as general feedback or as
 * feedback about a specific word. The launch intent's "type" extra selects the mode: it sets the
 * title, hint and contact row in initView and picks the server call in submit. Submitting needs a
 * logged-in user and non-blank text. The call runs on the IO dispatcher, and the activity closes
 * only when the server answers with status 200. Backing out with unsent text asks for confirmation
 * first.
 */
package com.lorvato.renviro.module.main.setting

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quasalor.common.dialog.ConfirmDialog
import com.quasalor.http.api.UserServer
import com.lorvato.renviro.R
import com.lorvato.renviro.base.VBBaseActivity
import com.lorvato.renviro.databinding.ActivityFeedbackBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.UserSession
import toast.ToastUtil

class FeedbackActivity : VBBaseActivity<ActivityFeedbackBinding>() {

    /**
     * Reads the extra once, on first access, when the activity already holds its intent; a missing
     * extra falls back to default mode.
     */
    private val typeLazy = lazy {
        intent.getIntExtra("type", TYPE_DEFAULT)
    }

    private val type: Int
        get() = typeLazy.value

    override fun createBinding(inflater: LayoutInflater): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(inflater)
    }

    override fun initData() {

    }

    override fun initView() {
        // A type other than the two constants matches no branch, so the title is not set and the
        // contact row stays visible.
        when (type) {
            TYPE_DEFAULT -> {
                binding.topBar.setTitle(getString(R.string.feedback))
                binding.contactLayout.visibility = View.GONE
            }

            TYPE_ERROR_FEEDBACK -> {
                val word = intent.getStringExtra("word") ?: ""
                binding.topBar.setTitle("错误反馈")
                binding.feedbackEditText.hint = "请输入与单词\"$word\"相关的反馈内容"
                binding.contactLayout.visibility = View.GONE
            }
        }
        binding.topBar.setOnBackClick {
            onBackPressed()
        }
        binding.contactLayout.setOnClickListener {
            JoinQQUtil.joinQQGroup(this)
        }
        binding.submitText.setOnClickListener {
            submit()
        }
    }

    override fun onBackPressed() {
        // A null editor text counts as empty, which allows a plain back navigation.
        val text = binding.feedbackEditText.text?.toString() ?: ""
        if (text.isNotBlank()) {
            // Confirming finishes the activity directly; cancelling leaves the typed text in
            // place.
            ConfirmDialog.show(
                this,
                title = "",
                content = "内容未提交，是否退出？",
                confirmText = "退出",
                cancelText = "取消",
                confirmClick = {
                    finish()
                },
                cancelClick = {
                },
            )
        } else {
            super.onBackPressed()
        }
    }

    private fun submit() {
        val user = UserSession.loadUser()
        if (user == null) {
            ToastUtil.show("请登录后反馈")
            return
        }
        val contentText = binding.feedbackEditText.text.toString()
        if (contentText.isBlank()) {
            ToastUtil.show("请输入内容后提交")
            return
        }
        // Runs in the lifecycle scope, so the request is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            // Any exception thrown by the request inside the IO block ends up in onFailure, which
            // shows the network message.
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    if (type == TYPE_ERROR_FEEDBACK) {
                        val word = intent.getStringExtra("word") ?: ""
                        val wordId = intent.getStringExtra("word_id") ?: ""
                        UserServer.getInstance().submitWordFeedback(word, wordId, contentText)
                    } else {
                        // General feedback sends the logged-in user's phone with an empty second
                        // argument.
                        UserServer.getInstance().submitFeedback(user.phone, "", contentText)
                    }
                }
            }
            result.onSuccess {
                ToastUtil.show(it.msg)
                // On any other status, the server message is shown and the screen stays open.
                if (it.status == 200) {
                    finish()
                }
            }.onFailure {
                ToastUtil.show("请检查网络连接")
            }
        }
    }

    object Starter {

        @JvmStatic
        fun start(context: Context, word: String, wordID: String) {
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.putExtra("word", word)
            intent.putExtra("word_id", wordID)
            intent.putExtra("type", TYPE_ERROR_FEEDBACK)
            context.startActivity(intent)
        }

    }

    companion object {

        /**
         * Only this constant is public; the word-feedback value is private, so other classes
         * select that mode through Starter.
         */
        const val TYPE_DEFAULT = 0

        //错误反馈
        private const val TYPE_ERROR_FEEDBACK = 0x01

    }
}
