package com.lorvato.renviro.module.details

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
        // The meanings are filled later through post; the text and sound mark below are set first.
        binding.meaningsView.post(meaningRunnable)

        val currentWord = wordData.word
        val soundMark = wordData.soundMark

        binding.phoneticText.setText(wordData.word)

        binding.soundMarkView.apply {
            // The local sound mark is set before the word, the same order as in bindPhraseInfo.
            setLocalSoundMark(soundMark)
            setWord(currentWord)
        }
    }

    @JvmStatic
    fun bindPhraseInfo(
        binding: IncludeDetailsBaseInfoBinding,
        phraseData: Details.PhraseData,
    ) {
        binding.meaningsView.post(androidx.lifecycle.c_2(1, binding, phraseData))
        val currentWord = phraseData.data.word
        val soundMark = phraseData.data.soundMark

        binding.phoneticText.setText(phraseData.data.word)

        binding.soundMarkView.apply {
            setLocalSoundMark(soundMark)
            setWord(currentWord)
        }
    }
}
