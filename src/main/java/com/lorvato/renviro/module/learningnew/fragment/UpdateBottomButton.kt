package com.lorvato.renviro.module.learningnew.fragment

import com.quasalor.db.global.GlobalVocabularyDataSource
import com.lorvato.renviro.databinding.FragmentWordAnswerOptionsBinding

/**
 * Both flags are read before either icon changes, so the two icons describe the same word id. This
 * must run in a coroutine while the fragment is attached.
 */
suspend fun WordAnswerSelectorFragment.updateBottomButton() {
    val collected = GlobalVocabularyDataSource.isCollect(requireActivity(), currentWord.value.word)
    val simple = GlobalVocabularyDataSource.isSimple(requireActivity(), currentWord.value.word)
    (binding as FragmentWordAnswerOptionsBinding).let{
        if (simple)it.simpleIcon.setImageResource(2131231023)
        else it.simpleIcon.setImageResource(2131231022)

        if (collected)it.collectIcon.setImageResource(2131231019)
        else it.collectIcon.setImageResource(2131231020)
    }
}
