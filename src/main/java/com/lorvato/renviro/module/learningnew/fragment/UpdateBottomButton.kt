/*
 * Checks in GlobalVocabularyDataSource whether the current word is collected and whether it is
 * marked simple. It then sets the simple and collect icons to their on or off drawables. Being
 * suspend, it must be called from a coroutine.
 */
package com.lorvato.renviro.module.learningnew.fragment

import com.lorvato.renviro.R
import com.quasalor.db.global.GlobalVocabularyDataSource
import com.lorvato.renviro.databinding.FragmentWordAnswerOptionsBinding

suspend fun WordAnswerSelectorFragment.updateBottomButton() {
    val collected = GlobalVocabularyDataSource.isCollect(requireActivity(), currentWord.value.word)
    val simple = GlobalVocabularyDataSource.isSimple(requireActivity(), currentWord.value.word)
    (binding as FragmentWordAnswerOptionsBinding).let{
        if (simple)it.simpleIcon.setImageResource(R.drawable.ic_word_simple_on)
        else it.simpleIcon.setImageResource(R.drawable.ic_word_simple_off)

        if (collected)it.collectIcon.setImageResource(R.drawable.ic_word_collect_on)
        else it.collectIcon.setImageResource(R.drawable.ic_word_collect_off)
    }
}
