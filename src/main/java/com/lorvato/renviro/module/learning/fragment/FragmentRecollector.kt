/*
 * Shows the recall screen for one word, where the user taps know, smart or oblivion. The host
 * activity must implement FragmentListener and be a LearningActivity, and the arguments must hold
 * the WordTable under "item". Each tap goes through the host callbacks to show FragmentNewDetails
 * and the DETAIL stage for the same word, and to load the next word and save progress. The
 * activity's "launchType" extra selects review or learning behaviour, and only learning mode
 * records whether the answer was known.
 */
package com.lorvato.renviro.module.learning.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorvato.renviro.R
import com.lorvato.renviro.database.helpers.SessionHelper
import com.lorvato.renviro.database.tables.WordTable
import com.lorvato.renviro.module.learning.activity.LearningActivity
import com.lorvato.renviro.module.learning.fragment.details.FragmentNewDetails
import com.lorvato.renviro.data.repo.WordRepository
import com.lorvato.renviro.module.learning.helper.LearningActivityFragmentType
import com.lorvato.renviro.module.learning.helper.LearningActivityLaunchType
import listener.FragmentListener

open class FragmentRecollector : Fragment(), View.OnClickListener {
    lateinit var callback: FragmentListener

    lateinit var word: WordTable

    private val nameList: MutableList<String> = ArrayList()
    lateinit var learningActivity: LearningActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement FragmentListener.
        callback = context as FragmentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        learningActivity = activity as LearningActivity

        // Throws if the arguments are missing or "item" is not a WordTable.
        this.word = arguments!!.get("item") as WordTable
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TextView>(R.id.know).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.smart).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.oblivion).setOnClickListener(this)

        // The word is spoken once the views and click listeners are ready.
        callback.autoSpeakWord(word.word)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_recollector, container, false)
    }

    override fun onClick(view: View) {
        // In review mode all three buttons behave the same and no answer result is saved; the next
        // word is loaded before the details screen is shown.
        if (requireActivity().intent.extras!!["launchType"] == LearningActivityLaunchType.REVIEW) {
            callback.loadNextWord()
            callback.saveWordProgress()
            callback.showFragmentWithDelay(
                FragmentNewDetails().apply {
                    arguments = Bundle().apply {
                        // The details screen gets the same word twice: as a Data of id and text
                        // under "item" and as the full WordTable under "wordTable".
                        putSerializable("item", FragmentNewDetails.Data(word.wordId, word.word))
                        putSerializable("wordTable", word)
                    }
                },
                0L,
                )
            callback.showStageAfterDelay(LearningActivityFragmentType.DETAIL, 0L, WordRepository.toSentenceQuery(word))
        }
        // This is a separate check, not an else branch, so a launchType that matches neither mode
        // makes the tap do nothing.
        if (requireActivity().intent.extras!!["launchType"] == LearningActivityLaunchType.LEARNING) {
            val session = SessionHelper.getStage()

            // Without a stored stage there is nothing to record against, so the activity is closed
            // instead.
            if (session == null) {
                learningActivity.finish()
            } else {
                // know and smart both count as a correct answer and oblivion as a wrong one; a
                // click from any other view saves no result.
                if (view.id == R.id.know || view.id == R.id.smart) {
                    callback.saveAnswerResult(true)
                }

                if (view.id == R.id.oblivion) {
                    callback.saveAnswerResult(false)
                }

                callback.showFragmentWithDelay(
                    FragmentNewDetails().apply {
                        arguments = Bundle().apply {
                            putSerializable("item", FragmentNewDetails.Data(word.wordId, word.word))
                            putSerializable("wordTable", word)
                        }
                    },
                    0L,
                    )
                callback.showStageAfterDelay(LearningActivityFragmentType.DETAIL, 0L, WordRepository.toSentenceQuery(word))
                // Here, unlike review mode, the next word is loaded and progress saved only after
                // the details for the current word are requested.
                callback.loadNextWord()
                callback.saveWordProgress()
            }
        }
    }
}
