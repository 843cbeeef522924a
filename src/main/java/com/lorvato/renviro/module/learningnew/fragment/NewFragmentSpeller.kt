/*
 * Spelling fragment for a RoomWordTable read from its "word" argument. A TextWatcher checks the
 * typed text once it reaches the word's length and reports through onAnswerChecked; the icon calls
 * onCompleted and the prompt reveals the word. onInitData posts ViewPositionTask and onResume
 * posts SpellerLayoutTask, and onDestroy unregisters keyboardListener if one was set. The base
 * class skips auto-pronouncing for this fragment.
 */
package com.lorvato.renviro.module.learningnew.fragment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.quasalor.db.cmmon.table.RoomWordTable
import com.lorvato.renviro.databinding.LearningModuleFragmentNewSpellerBinding
import com.lorvato.renviro.utils.KeyboardLayoutListener
import java.util.Locale

/**
 * 拼写
 */
class NewFragmentSpeller : BaseLearnChildFragment<LearningModuleFragmentNewSpellerBinding>() {
    /**
     * Null until assigned; onDestroy removes it from the decor view's global layout listeners.
     */
    @JvmField
    var keyboardListener: KeyboardLayoutListener? = null

    companion object{
        var instanceCount=0

        // The soft keyboard's height once KeyboardLayoutListener has seen it, else 0.
        @JvmField
        var STABILITY_PARAMETERS = 0
    }

    // The input method manager that shows the keyboard (ShowKeyboardTask).
    @JvmField
    val details = lazy { requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }

    var onCompleted: () -> Any? =PaintFactory(0)

    var onAnswerChecked: (Boolean) -> Unit =BooleanIntConsumer(0)



    @JvmField
    val wordTable = lazy {
        arguments?.getSerializable("word") as RoomWordTable
    }



   override fun getWord2(): String {
          return wordTable.value.word
   }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LearningModuleFragmentNewSpellerBinding {
        return LearningModuleFragmentNewSpellerBinding.inflate(inflater, container, false)
    }

    override fun onInitData() {
         binding.submitText.post(ViewPositionTask(binding.submitText,0,this@NewFragmentSpeller))
    }
    override fun initView(view: View) {
        super.initView(view)
        binding.run {
            iconImage.setOnClickListener { onCompleted() }
            // The prompt gives the word away as a hint.
            promptText.setOnClickListener { promptText.text = wordTable.value.word }

            inputEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Once the input is as long as the word, check it and clear the field on a wrong answer
                override fun afterTextChanged(s: Editable?) {
                    val inputWord = binding.inputEdit.text.toString().trim()
                    // Example: the word " Apple " trims to length 5; "appl" does nothing, "apple"
                    // matches, and "apples" or "applf" is cleared with false. Clearing re-enters
                    // this watcher with empty input, which is shorter than any non-empty word, so
                    // nothing fires.
                    if (inputWord.length >= wordTable.value.word.trim().length) {

                        // Locale.ROOT keeps the case folding independent of the device locale.
                        if (inputWord.uppercase(Locale.ROOT) == wordTable.value.word.trim().uppercase(Locale.ROOT)) {
                            onAnswerChecked.invoke( true)
                        } else {
                            binding.inputEdit.setText("")
                            onAnswerChecked.invoke(false)
                        }
                    }
                }
            })
        }
    }


    override fun onResume() {
        super.onResume()
        // Posted on every resume, not only the first.
        binding.inputContainer.post(SpellerLayoutTask(this@NewFragmentSpeller, binding.inputEdit))
    }


    override fun onDestroy() {
        super.onDestroy()
        keyboardListener?.let {
            requireActivity().window.decorView.viewTreeObserver
                .removeOnGlobalLayoutListener(it)
        }
    }
}
