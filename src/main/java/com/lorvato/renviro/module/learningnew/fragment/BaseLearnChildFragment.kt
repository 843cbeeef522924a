/*
 * Base for learning child fragments: on view setup it plays the word from getWord2 through
 * DictVoiceManager. It skips this when shouldAutoPronounce is false or "is_auto_pronounce" in the
 * "dict_voice_config" MMKV store is off, which is on by default.
 */
package com.lorvato.renviro.module.learningnew.fragment

import android.view.View
import androidx.viewbinding.ViewBinding
import com.quasalor.common.base.VBBaseFragment
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.manager.DictVoiceManager

abstract class BaseLearnChildFragment<T: ViewBinding> : VBBaseFragment<T>() {

    open fun shouldAutoPronounce(): Boolean {
        // False only for NewFragmentSpeller; subclasses may override.
        return this !is NewFragmentSpeller
    }

    override fun initView(view: View) {
        if (shouldAutoPronounce()) {
            val mmkvVoice = MMKV.mmkvWithID("dict_voice_config")
            val isAuto = mmkvVoice.decodeBool("is_auto_pronounce", true)
            if (isAuto) {
                DictVoiceManager.playWord(
                    getWord2(),
                    DictVoiceManager.getAudioPlayType(),
                    null
                )
            }
        }
    }
    abstract fun getWord2(): String

    open fun onReset() {}
}
