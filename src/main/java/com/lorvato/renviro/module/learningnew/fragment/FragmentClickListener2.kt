/*
 * Routes a click by kind. Kind 0 runs a NewFragmentRecollect's onNextClick, kind 1 closes a
 * UVerifyLoginActivity, and kind 2 opens StudyPreferencesActivity from any Fragment. Other kinds
 * play a SoundMarkView's current word through DictVoiceManager.
 */
package com.lorvato.renviro.module.learningnew.fragment

import android.content.Intent
import android.view.View
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.module.login.activity.UVerifyLoginActivity
import com.lorvato.renviro.module.setting.activity.StudyPreferencesActivity
import com.lorvato.renviro.view.SoundMarkView

class FragmentClickListener2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as NewFragmentRecollect).onNextClick.invoke()
            1 -> {
                val activity = target as UVerifyLoginActivity
                // beforeClose is called ahead of finish, while the activity is still running.
                activity.beforeClose()
                activity.finish()
            }
            2 -> {
                // The target is typed as a plain Fragment, so any fragment can use this kind.
                val fragment = target as androidx.fragment.app.Fragment
                val context = fragment.requireContext()
                context.startActivity(Intent(context, StudyPreferencesActivity::class.java))
            }
            else -> {
                val view2 = target as SoundMarkView
                DictVoiceManager.playWord(view2.currentWord, 1, null)
            }
        }
    }

}
