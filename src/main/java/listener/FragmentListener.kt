package listener

import androidx.fragment.app.Fragment
import com.lorvato.renviro.module.learning.helper.LearningActivityFragmentType
import model.SentenceQuery

/**
 * What the older learning screen (LearningActivity) does for the question fragments it hosts: they
 * cast their host to this and report answers, ask for the next word and show the next page.
 */
interface FragmentListener {
    fun prepareWordData()
    fun loadNextWord()
    fun showFragmentWithDelay(fragment: Fragment, delay: Long)
    fun vibrate()
    fun saveWordProgress()
    fun speakWord(word: String)
    fun autoSpeakWord(word: String)
    fun playAnswerFeedback(isCorrect: Boolean)
    fun showStageAfterDelay(newStage: LearningActivityFragmentType, delay: Long, query: SentenceQuery)
    fun saveAnswerResult(isCorrect: Boolean)
}
