/*
 * Runs a spelling quiz on an on-screen letter keyboard. onCreate takes the WordTable under "item"
 * as the expected answer, onViewCreated wires every key to this fragment, and onClick builds the
 * typed string one key at a time. Once the typed length equals the answer length, the input is
 * compared ignoring case. A match locks further input and hands control to the host through
 * FragmentListener to show a FragmentNewDetails page, load the next word and save progress. A
 * mismatch colours the text red, counts the miss and schedules InputResetRunnable; the refresh key
 * takes the same hand-off path at once.
 */
package com.lorvato.renviro.module.learning.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorvato.renviro.R
import com.lorvato.renviro.data.repo.WordRepository
import com.lorvato.renviro.database.helpers.SessionHelper
import com.lorvato.renviro.database.tables.WordTable
import com.lorvato.renviro.module.learning.activity.LearningActivity
import com.lorvato.renviro.module.learning.fragment.details.FragmentNewDetails
import com.lorvato.renviro.module.learning.helper.LearningActivityFragmentType
import com.lorvato.renviro.module.learning.helper.LearningActivityLaunchType
import listener.FragmentListener

class FragmentSpeller : Fragment(), View.OnClickListener {
    // 父容器的回调
    lateinit var callback: FragmentListener
    /**
     * Cast from the host activity in onCreate; used here only to finish the activity when no
     * session stage exists.
     */
    lateinit var learningActivity: LearningActivity
    lateinit var inputView: TextView
    /**
     * Read from the "item" argument; its word text becomes answer, and the whole object is passed
     * on to the details page and sentence query.
     */
    lateinit var word: WordTable
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as FragmentListener
    }

    /**
     * Full-length wrong attempts for the current word, reset to 0 in onViewCreated. It decides
     * whether a result is saved: a correct answer or refresh saves only at 0, and a miss saves
     * only when the count becomes 1.
     */
    var wrongCount = 0
    /**
     * Set only by a correct answer; once true, every later click, refresh included, returns at
     * once.
     */
    private var answered = false
    var input = ""
    /**
     * Overwritten in onCreate with the word text, so this initial literal only holds before
     * onCreate runs.
     */
    var answer = "surplus"
    override fun onClick(v: View) {
        if (answered) {
            return
        }
        if (v.id == R.id.refresh) {
            // The launch type is read from the activity's intent extras on each use, and a missing
            // extras bundle throws here. Session checks and result saving happen only in LEARNING
            // mode.
            if (requireActivity().intent.extras!!["launchType"] == LearningActivityLaunchType.LEARNING) {
                val currentSession = SessionHelper.getStage()
                // With no current stage there is nothing to continue, so the activity closes and
                // none of the hand-off below runs.
                if (currentSession == null) {
                    learningActivity.finish()
                    return
                }
                // Saves a failure only if no miss was counted yet, because the first miss has
                // already saved false.
                if (wrongCount == 0) {
                    callback.saveAnswerResult(false)
                }
            }
            // Delay 0 shows the details stage and page at once, unlike the 500 used after a
            // correct answer.
            callback.showStageAfterDelay(
                LearningActivityFragmentType.DETAIL,
                0,
                WordRepository.toSentenceQuery(word)
            )
            val bundle = Bundle()
            // FragmentNewDetails receives the word twice: as a Data id/text pair under "item" and
            // as the whole WordTable under "wordTable".
            bundle.putSerializable("item", FragmentNewDetails.Data(word.wordId, word.word))
            bundle.putSerializable("wordTable", word)
            val fragment = FragmentNewDetails()
            fragment.arguments = bundle
            callback.showFragmentWithDelay(fragment, 0)
            callback.loadNextWord()
            callback.saveWordProgress()
            return
        }
        // Every key other than refresh vibrates, including clear and delete even when they change
        // nothing.
        callback.vibrate()
        // Each letter key appends its lowercase letter; ids are tested one after another, so an id
        // matching no key leaves input unchanged.
        if (v.id == R.id.q) {
            input += "q"
        }
        if (v.id == R.id.w) {
            input += "w"
        }
        if (v.id == R.id.e) {
            input += "e"
        }
        if (v.id == R.id.r) {
            input += "r"
        }
        if (v.id == R.id.t) {
            input += "t"
        }
        if (v.id == R.id.y) {
            input += "y"
        }
        if (v.id == R.id.u) {
            input += "u"
        }
        if (v.id == R.id.i) {
            input += "i"
        }
        if (v.id == R.id.o) {
            input += "o"
        }
        if (v.id == R.id.p) {
            input += "p"
        }
        if (v.id == R.id.a) {
            input += "a"
        }
        if (v.id == R.id.s) {
            input += "s"
        }
        if (v.id == R.id.d) {
            input += "d"
        }
        if (v.id == R.id.f) {
            input += "f"
        }
        if (v.id == R.id.g) {
            input += "g"
        }
        if (v.id == R.id.h) {
            input += "h"
        }
        if (v.id == R.id.j) {
            input += "j"
        }
        if (v.id == R.id.k) {
            input += "k"
        }
        if (v.id == R.id.l) {
            input += "l"
        }
        if (v.id == R.id.z) {
            input += "z"
        }
        if (v.id == R.id.x) {
            input += "x"
        }
        if (v.id == R.id.c) {
            input += "c"
        }
        if (v.id == R.id.v) {
            input += "v"
        }
        if (v.id == R.id.b) {
            input += "b"
        }
        if (v.id == R.id.n) {
            input += "n"
        }
        if (v.id == R.id.m) {
            input += "m"
        }
        if (v.id == R.id.clear) {
            input = ""
        }
        // Removes the last character; on empty input it does nothing.
        if (v.id == R.id.delete) {
            if (input.isNotEmpty()) {
                input = input.substring(0, input.length - 1)
            }
        }
        inputView.text = input
        // Judged only at equal length: for answer "surplus" (7 letters), the check runs on the
        // seventh letter typed. Input that grows past the answer length is not judged until it is
        // deleted back.
        if (input.length == answer.length) {
            val handler = Handler()
            // ignoreCase is true, so "Surplus" and "surplus" match; the keys only type lowercase
            // anyway.
            if (input.equals(answer, true)) {
                // Locking first stops further taps from re-running the hand-off while the 500
                // delays are pending.
                answered = true
                inputView.setTextColor(resources.getColor(R.color.question_input_color_right))
                callback.playAnswerFeedback(true)
                callback.showStageAfterDelay(
                    LearningActivityFragmentType.DETAIL,
                    500,
                    WordRepository.toSentenceQuery(word)
                )
                val bundle = Bundle()
                bundle.putSerializable("item", FragmentNewDetails.Data(word.wordId, word.word))
                bundle.putSerializable("wordTable", word)
                val fragment = FragmentNewDetails()
                fragment.arguments = bundle
                callback.showFragmentWithDelay(
                    fragment,
                    500
                )
                // A correct answer is saved as true only if no miss came before it; otherwise the
                // earlier false stands.
                if (requireActivity().intent.extras!!["launchType"] == LearningActivityLaunchType.LEARNING) {
                    if (wrongCount == 0) {
                        callback.saveAnswerResult(true)
                    }
                }
                // Called right after the delayed display calls are requested, without waiting for
                // them.
                callback.loadNextWord()
                callback.saveWordProgress()
            } else {
                inputView.setTextColor(Color.RED)
                callback.playAnswerFeedback(false)
                // Counted before the check below, so the first miss makes the count 1 and saves
                // false once, and later misses only raise the count.
                wrongCount++
                if (requireActivity().intent.extras!!["launchType"] == LearningActivityLaunchType.LEARNING) {
                    if (wrongCount == 1) {
                        callback.saveAnswerResult(false)
                    }
                }
                // Posts InputResetRunnable, given 0 and this fragment, to run 500 ms later on the
                // Handler's looper; answered stays false, so the user can keep typing.
                handler.postDelayed(InputResetRunnable(0, this), 500)
            }
        }
    }

    /**
     * Reads arguments before super.onCreate; they must hold a WordTable under "item", or this
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        learningActivity = getActivity() as LearningActivity
        word = getArguments()!!["item"] as WordTable
        answer = word.word
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_speller_spanish, container, false)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be bound before any click, because onClick writes every change into inputView.
        inputView = requireView().findViewById(R.id.input_view)
        requireView().findViewById<TextView>(R.id.q).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.w).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.e).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.r).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.t).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.y).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.u).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.i).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.o).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.p).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.a).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.s).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.d).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.f).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.g).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.h).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.j).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.k).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.l).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.z).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.x).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.c).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.v).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.b).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.n).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.m).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.clear).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.delete).setOnClickListener(this)
        // Refresh shares this listener and is handled first in onClick, before any letter
        // handling.
        requireView().findViewById<TextView>(R.id.refresh).setOnClickListener(this)
        // Clears the miss count whenever the view is created again.
        wrongCount = 0
    }
}
