/*
 * Fills the base-info panel of the details page for either a word or a phrase. Both methods take
 * the same path: the meanings view and the infinitive line are set in a posted task, while the
 * phonetic text and the sound-mark view are set at once. The phrase path reads the same fields
 * from phraseData.data.
 */
package com.lorvato.renviro.module.details

import android.view.View
import com.lorvato.renviro.data.bean.WordData
import com.lorvato.renviro.databinding.IncludeDetailsBaseInfoBinding
import com.lorvato.renviro.module.learningnew.bean.Details

object BaseInfoBinder {

    @JvmStatic
    fun bindBaseInfo(
        binding: IncludeDetailsBaseInfoBinding,
        wordData: WordData,
    ) {
        val meaningRunnable = BaseInfoBindRunnable2(binding, wordData)
        // post puts the runnable on the view's message queue, so the meanings are set after this
        // method returns, not during it.
        binding.meaningsView.post(meaningRunnable)

        val currentWord = wordData.word
        val soundMark = wordData.soundMark

        binding.phoneticText.setText(wordData.word)

        binding.soundMarkView.apply {
            setLocalSoundMark(soundMark)
            setWord(currentWord)
        }
    }

    @JvmStatic
    fun bindPhraseInfo(
        binding: IncludeDetailsBaseInfoBinding,
        phraseData: Details.PhraseData,
    ) {
        // Like bindBaseInfo: the meanings are filled later through post, and a phrase has no
        // infinitive line.
        binding.meaningsView.post {
            binding.meaningsView.setData(phraseData.data.fullMeaning)
            binding.tvInfinitive.visibility = View.GONE
        }
        val currentWord = phraseData.data.word
        val soundMark = phraseData.data.soundMark

        binding.phoneticText.setText(phraseData.data.word)

        binding.soundMarkView.apply {
            setLocalSoundMark(soundMark)
            setWord(currentWord)
        }
    }
}
