package com.lorvato.renviro.module.learning.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorvato.renviro.R
import com.lorvato.renviro.data.repo.WordRepository
import com.lorvato.renviro.database.tables.WordTable
import com.lorvato.renviro.module.learning.helper.LearningActivityFragmentType
import com.lorvato.renviro.module.learning.helper.LearningActivityLaunchType
import listener.FragmentListener

/**
 * The older learning screen's choice question: the word ("item") and three other words
 * ("extraItem_1" to "extraItem_3") in random order. Choosing the word asks for its meaning
 * (SELECT_CHINESE, and VOICE after hearing it); SELECT_WORD shows the meaning and asks for the word.
 * A right choice shows the details page and moves on, as the spelling page does; a wrong one turns
 * red. In a learning day only the first choice is recorded.
 */
class FragmentSelector : Fragment(), View.OnClickListener {
    lateinit var callback: FragmentListener
    lateinit var word: WordTable
    lateinit var options: List<WordTable>
    var fragmentType: LearningActivityFragmentType? = null
    var wrongCount = 0
    private var answered = false
    private val optionIds = intArrayOf(R.id.selector_option_1, R.id.selector_option_2, R.id.selector_option_3, R.id.selector_option_4)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as FragmentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        word = args.getSerializable("item") as WordTable
        options = listOf(
            word,
            args.getSerializable("extraItem_1") as WordTable,
            args.getSerializable("extraItem_2") as WordTable,
            args.getSerializable("extraItem_3") as WordTable
        ).shuffled()
        fragmentType = args.getSerializable("fragmentType") as LearningActivityFragmentType?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        optionIds.forEachIndexed { index, id ->
            val option = view.findViewById<TextView>(id)
            option.text = if (fragmentType == LearningActivityFragmentType.SELECT_WORD) options[index].word
            else options[index].translation
            option.setOnClickListener(this)
        }
        if (fragmentType == LearningActivityFragmentType.VOICE) {
            callback.autoSpeakWord(word.word)
        }
        wrongCount = 0
        answered = false
    }

    override fun onClick(v: View) {
        if (answered) return
        val chosen = options[optionIds.indexOf(v.id)]
        val isCorrect = chosen.wordId == word.wordId
        val learning = requireActivity().intent.extras!!["launchType"] == LearningActivityLaunchType.LEARNING
        callback.playAnswerFeedback(isCorrect)
        if (isCorrect) {
            answered = true
            (v as TextView).setTextColor(resources.getColor(R.color.question_input_color_right))
            if (learning && wrongCount == 0) {
                callback.saveAnswerResult(true)
            }
            callback.showStageAfterDelay(LearningActivityFragmentType.DETAIL, 500, WordRepository.toSentenceQuery(word))
            val details = FragmentDetail.newInstance()
            details.arguments = Bundle().apply { putSerializable("item", word) }
            callback.showFragmentWithDelay(details, 500)
            callback.loadNextWord()
            callback.saveWordProgress()
        } else {
            (v as TextView).setTextColor(Color.RED)
            wrongCount++
            if (learning && wrongCount == 1) {
                callback.saveAnswerResult(false)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FragmentSelector = FragmentSelector()
    }
}
