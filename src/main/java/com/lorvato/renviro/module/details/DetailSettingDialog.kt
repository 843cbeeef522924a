/*
 * Bottom-sheet settings panel for the details page. initView reads each setting's stored value
 * from MMKV stores or the app config helpers, checks the matching switch, and gives every switch a
 * listener that builds a handler object from this dialog and an integer code. The arrow rows get
 * click listeners the same way, and updateVoiceLabel fills in the accent label from
 * DictVoiceManager. Callers open it through Launcher.show, which fills the callback properties
 * inside apply before show, so they are set before the view is created and initView runs.
 */
package com.lorvato.renviro.module.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.config.getAppConfigStore
import app.config.isAnswerClickSoundEnabled
import app.config.isSimpleWordDialogEnabled
import com.quasalor.common.base.dialog.BaseBottomSheetDialogFragment
import com.quasalor.listening.activity.SettingToggleHandler
import com.quasalor.listening.activity.IntroClickListener
import com.quasalor.listening.fragment.ListeningActionCallback
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.backup.sync.RestoreDialogCallback
import com.lorvato.renviro.databinding.DialogDetailsSettingBinding
import com.lorvato.renviro.manager.DictVoiceCallback
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.module.book.fragment.FragmentActionLambda

/**
 * 详情页设置弹窗
 */
class DetailSettingDialog : BaseBottomSheetDialogFragment<DialogDetailsSettingBinding>() {


    // 回调——通过 Launcher 注入
    var onVoiceClick: (() -> Unit) = {}
    var onDetailsClick: (() -> Unit) = {}
    var onSyncClick: (() -> Unit) = {}
    /**
     * Default ignores both arguments; Launcher.show replaces it with IntBoolUnitAction.
     */
    var onSettingChanged: (Int, Boolean) -> Unit = {_,_ ->}

    @JvmField
    var clickSoundEnabled: Boolean = false
    /**
     * Both flags start false and only hold stored values once initView has read them.
     */
    var autoPronounce: Boolean = false
    var errorVibrate: Boolean = false

    override fun initView(view: View) {
        clickSoundEnabled = isAnswerClickSoundEnabled()
        // 自动发音
        val delegate = MMKV.mmkvWithID("dict_voice_config")
        // Read from the separate "dict_voice_config" store rather than the app config store, and
        // treated as on when the key has never been written.
        autoPronounce = delegate.decodeBool("is_auto_pronounce", true)

        // Treated as on when the key is missing, like every other setting read in this method.
        errorVibrate = getAppConfigStore().decodeBool("is_error_vibrate", true)

        binding.secondArrowLabel.setOnClickListener(SettingClickListener(this))
        // Sets the accent text on the third arrow row once, from the current play type.
        updateVoiceLabel()
        binding.thirdArrowLabel.setOnClickListener(
            IntroClickListener(this, 1)
        )

        binding.firstArrowLabel.setOnClickListener(
            MultiActionClickListener(this, 0)
        )

        binding.thirdSwitch.run{
            setChecked(autoPronounce)
            // A new DictVoiceCallback, made from this dialog and code 1, is built on every change
            // and called with the value the switch passes.
            switchChangeListener = { DictVoiceCallback(this@DetailSettingDialog, 1).invoke(it) }
        }

        binding.fifthSwitch.run {
            setChecked(clickSoundEnabled)
            switchChangeListener = { SoundToggleHandler(this@DetailSettingDialog).invoke(it) }
        }

        binding.sixthSwitch.run {
            setChecked(errorVibrate)
            switchChangeListener = { ListeningActionCallback(this@DetailSettingDialog, 1).invoke(it) }
        }

        binding.firstSwitch.run {
            setChecked(getAppConfigStore().decodeBool("text_click_search_word", true))
            switchChangeListener = { RestoreDialogCallback(this@DetailSettingDialog, 1).invoke(it) }
        }

        binding.fourthSwitch.run {
            setChecked(isSimpleWordDialogEnabled())
            switchChangeListener = { FragmentActionLambda(this@DetailSettingDialog, 1).invoke(it) }
        }

        // Read straight from the "app_config" MMKV store by ID, defaulting to true.
        binding.secondSwitch.run {
            setChecked(
                MMKV.mmkvWithID("app_config")
                    .decodeBool("show_details_when_correct", true)
            )
            switchChangeListener = { SettingToggleHandler(this@DetailSettingDialog, 1).invoke(it) }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogDetailsSettingBinding.inflate(layoutInflater, container, false)

    /** 更新音色标签 */
    fun updateVoiceLabel() {
        // Play type 1 shows the American label; any other value, including an unset one, shows the
        // British label.
        if (DictVoiceManager.getAudioPlayType() == 1) binding.thirdArrowLabel.desc = "美音"
        else binding.thirdArrowLabel.desc = "英音"
    }

    /**
     * 入口调度类，负责创建并显示对话框
     */
    object Launcher {
        @JvmStatic
        fun show(
            activity: FragmentActivity,
            onVoiceClick: () -> Unit,
            onDetailsClick: () -> Unit,
            onSyncClick: () -> Unit
        ) {
            DetailSettingDialog().apply {
                // Only onVoiceClick is wrapped, together with the activity; the other two
                // callbacks are stored as passed.
                this.onVoiceClick = ModulesOrderDialogLauncher(activity, onVoiceClick)
                this.onDetailsClick = onDetailsClick
                this.onSyncClick = onSyncClick
                this.onSettingChanged = IntBoolUnitAction()
            }.show(activity.supportFragmentManager, "DetailSettingDialog")
        }
    }
}
