package com.lorvato.renviro.module.learningnew.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quasalor.db.cmmon.table.RoomWordTable
import com.lorvato.renviro.databinding.LearningModuleFragmentNewSpellerBinding
import com.lorvato.renviro.module.account.IconClickListener
import com.lorvato.renviro.module.account.PromptClickListener
import com.lorvato.renviro.module.learningnew.bean.Details
import com.lorvato.renviro.utils.KeyboardLayoutListener
import java.util.Locale

/**
 * 拼写
 */
class NewFragmentSpeller : BaseLearnChildFragment<LearningModuleFragmentNewSpellerBinding>() {
    /**
     * Null until assigned; onDestroy unregisters it only when set.
     */
    var keyboardListener: KeyboardLayoutListener? = null

    companion object{
        var instanceCount=0
    }

    val details by lazy {
        arguments?.getSerializable("word") as Details
    }

    var onCompleted: () -> Unit =PaintFactory(0)

    var onAnswerChecked: (Boolean) -> Unit =BooleanIntConsumer(0)



    /**
     * The word to spell comes from "wordInfo", not from details; pronunciation and answer checking
     * both use it. A missing argument makes the cast throw.
     */
    private val wordTable by lazy {
        arguments?.getParcelable("wordInfo") as RoomWordTable
    }



   override fun getWord2(): String {
          return wordTable.word
   }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LearningModuleFragmentNewSpellerBinding {
        return LearningModuleFragmentNewSpellerBinding.inflate(inflater, container, false)
    }

    override fun onInitData() {
         binding.submitText.post(ViewPositionTask(binding.submitText,0,this@NewFragmentSpeller))
    }
    override fun initView(view: View) {
        super.initView(view)
        binding.run {
            iconImage.setOnClickListener(IconClickListener(this@NewFragmentSpeller, 1))
            promptText.setOnClickListener(PromptClickListener(this@NewFragmentSpeller, 1))

            inputEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Once the input is as long as the word, check it and clear the field on a wrong answer
                override fun afterTextChanged(s: Editable?) {
                    val inputWord = binding.inputEdit.text.toString().trim()
                    // No check until the trimmed input is at least as long as the trimmed word:
                    // for "Apple", "appl" does nothing, "apple" counts as correct, and longer
                    // input is compared and fails.
                    if (inputWord.length >= wordTable.word.trim().length) {

                        // Locale.ROOT keeps case folding independent of the device locale.
                        if (inputWord.uppercase(Locale.ROOT) == wordTable.word.trim().uppercase(Locale.ROOT)) {
                            onAnswerChecked.invoke( true)
                        } else {
                            // Clearing re-enters afterTextChanged with empty input, which is below
                            // the threshold for any non-empty word, so no second check fires.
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
        // Posted so the task runs after onResume returns, from the view's message queue.
        binding.inputContainer.post(SpellerLayoutTask(this@NewFragmentSpeller, binding.inputEdit))
    }


    /**
     * Removal is from the decor view's tree observer, so keyboardListener must be registered on
     * that same observer.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyboardListener?.let {
            requireActivity().window.decorView.viewTreeObserver
                .removeOnGlobalLayoutListener(it)
        }
    }
}
