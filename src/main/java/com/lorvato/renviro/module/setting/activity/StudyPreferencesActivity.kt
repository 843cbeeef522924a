/*
 * Shows the study-preference screen as a column of switches and arrow rows. initView reads each
 * stored setting from MMKV or the app config helpers, sets the matching switch to that value and
 * attaches a change listener. setupListeners sets the second switch from the midnight-boundary
 * setting. updateVoiceDesc keeps the pronunciation row label in step with the current voice.
 */
package com.lorvato.renviro.module.setting.activity

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.config.getAppConfigStore
import app.config.isAnswerClickSoundEnabled
import app.config.isMidnightBoundaryEnabled
import app.config.isSimpleWordDialogEnabled
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.common.view.RightArrowIconLabel
import com.quasalor.common.view.SwitchItem
import com.quasalor.common.view.TopBarView
import com.quasalor.listening.activity.DialogClickListener
import com.quasalor.listening.activity.ListeningNavClickListener
import com.quasalor.listening.activity.SettingToggleHandler
import com.quasalor.listening.activity.SettingsClickListener
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.R
import com.lorvato.renviro.backup.sync.SyncMultiCallback
import com.lorvato.renviro.databinding.ActivityStudyPreferencesBinding
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.module.book.fragment.FragmentActionLambda

class StudyPreferencesActivity : VBBaseActivity<ActivityStudyPreferencesBinding>() {

    /**
     * Holds the inverse of isMidnightBoundaryEnabled; it is set in setupListeners and shown on
     * switchItem2.
     */
    var offlineMode = false
    var wordAudioOn = false
    @JvmField
    var errorVibrate = false
    var autoPronounce = false

    override fun initView() {
        binding.topBar.setOnBackClick(DialogClickListener(this, 1))
        binding.switchItem2.switchChangeListener = SyncMultiCallback(this, 1)
        // The decodeBool reads below default to true when their key has never been written, so a
        // fresh install shows those switches on. Auto-pronounce is read from its own
        // dict_voice_config store, while the other decodeBool values come from the app config
        // stores.
        wordAudioOn = isAnswerClickSoundEnabled()
        val voiceConfig = MMKV.mmkvWithID("dict_voice_config")
        autoPronounce = voiceConfig.decodeBool("is_auto_pronounce", true)
        errorVibrate = getAppConfigStore().decodeBool("is_error_vibrate", true)
        updateVoiceDesc()
        binding.arrowItem2.setOnClickListener(ListeningNavClickListener(this, 1))
        binding.arrowItem1.setOnClickListener(SettingsClickListener(this, 2))
        binding.switchItem4.setChecked(autoPronounce)
        binding.switchItem4.switchChangeListener = FragmentActionLambda(this, 2)
        binding.switchItem6.setChecked(wordAudioOn)
        // Unlike the other switches, this one wraps SettingToggleHandler in a lambda, so a new
        // handler is created for every change.
        binding.switchItem6.switchChangeListener = { SettingToggleHandler(this, 2).invoke(it) }
        binding.switchItem7.setChecked(errorVibrate)
        binding.switchItem7.switchChangeListener = StudyErrorVibrateCallback(this)
        binding.switchItem1.setChecked(getAppConfigStore().decodeBool("text_click_search_word", true))
        binding.switchItem1.switchChangeListener = StudySearchWordCallback(this)
        binding.switchItem5.setChecked(isSimpleWordDialogEnabled())
        binding.switchItem5.switchChangeListener = StudySimpleDialogCallback(this)
        // Reads the same app_config store and show_details_when_correct key that
        // DetailsSwitchListener writes, so the switch reflects the last toggle.
        val appConfig = MMKV.mmkvWithID("app_config")
        binding.switchItem3.setChecked(appConfig.decodeBool("show_details_when_correct", true))
        binding.switchItem3.switchChangeListener = DetailsSwitchListener(this)
    }

    override fun setupListeners() {
        // The switch shows offline mode as on exactly when the midnight boundary is off.
        offlineMode = !isMidnightBoundaryEnabled()
        binding.switchItem2.setChecked(offlineMode)
    }

    /**
     * Uses the same hand-built binding pattern as the feedback screen. id tracks the view being
     * looked up, so a missing child throws with that child's resource name.
     */
    override fun createBinding(inflater: LayoutInflater): ActivityStudyPreferencesBinding {
        val view = inflater.inflate(R.layout.activity_study_preferences, null, false)
        var id = R.id.switch_item1
        val switchItem1 = ViewBindings.findChildViewById<SwitchItem>(view, id)
        if (switchItem1 != null) {
            id = R.id.switch_item2
            val switchItem2 = ViewBindings.findChildViewById<SwitchItem>(view, id)
            if (switchItem2 != null) {
                id = R.id.switch_item3
                val switchItem3 = ViewBindings.findChildViewById<SwitchItem>(view, id)
                if (switchItem3 != null) {
                    id = R.id.arrow_item1
                    val arrowItem1 = ViewBindings.findChildViewById<RightArrowIconLabel>(view, id)
                    if (arrowItem1 != null) {
                        id = R.id.switch_item4
                        val switchItem4 = ViewBindings.findChildViewById<SwitchItem>(view, id)
                        if (switchItem4 != null) {
                            id = R.id.arrow_item2
                            val arrowItem2 = ViewBindings.findChildViewById<RightArrowIconLabel>(view, id)
                            if (arrowItem2 != null) {
                                id = R.id.switch_item5
                                val switchItem5 = ViewBindings.findChildViewById<SwitchItem>(view, id)
                                if (switchItem5 != null) {
                                    id = R.id.switch_item6
                                    val switchItem6 = ViewBindings.findChildViewById<SwitchItem>(view, id)
                                    if (switchItem6 != null) {
                                        id = R.id.top_bar
                                        val topBar = ViewBindings.findChildViewById<TopBarView>(view, id)
                                        if (topBar != null) {
                                            id = R.id.switch_item7
                                            val switchItem7 = ViewBindings.findChildViewById<SwitchItem>(view, id)
                                            if (switchItem7 != null) {
                                                return ActivityStudyPreferencesBinding(
                                                    view as LinearLayout, switchItem1, switchItem2, switchItem3,
                                                    arrowItem1, switchItem4, arrowItem2, switchItem5, switchItem6,
                                                    topBar, switchItem7
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * A DictVoiceManager play type of 1 labels the row 美音 (American); any other value labels it 英音
     * (British). It is called from initView, and because it is public it can be called again to
     * refresh the label.
     */
    fun updateVoiceDesc() {
        if (DictVoiceManager.getAudioPlayType() == 1) {
            binding.arrowItem2.desc = "美音"
        } else {
            binding.arrowItem2.desc = "英音"
        }
    }
}
