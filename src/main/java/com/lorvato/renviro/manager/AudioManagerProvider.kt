/*
 * Returns the system AudioManager, using DictVoiceManager's application, when built with item type
 * 0. Any other type returns Unit.
 */
package com.lorvato.renviro.manager

import android.content.Context
import android.media.AudioManager

class AudioManagerProvider(private val itemType: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (itemType) {
            0 -> {
                val application = DictVoiceManager.application
                return application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }

            else -> Unit
        }
    }
}
