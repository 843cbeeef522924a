package com.lorvato.renviro.module.learning.helper

import androidx.fragment.app.Fragment
import com.lorvato.renviro.data.repo.WordRepository
import com.lorvato.renviro.database.tables.WordTable
import listener.FragmentListener

/**
 * What the older learning screen's details page (FragmentDetail) asks of its host, in the words of
 * the host's own FragmentListener: say the word, read its marks again, show the next step's header
 * and put the next page in.
 */
interface FragmentClickedListener : FragmentListener {
    fun onPronounce(word: String) = autoSpeakWord(word)

    fun onRefreshSimpleAndCollect() = prepareWordData()

    fun onRefreshWordAndSoundMark(fragmentType: LearningActivityFragmentType?, delay: Int, item: WordTable) =
        showStageAfterDelay(fragmentType!!, delay.toLong(), WordRepository.toSentenceQuery(item))

    fun onReplaceFragmentType(fragment: Fragment, delay: Int) = showFragmentWithDelay(fragment, delay.toLong())
}
