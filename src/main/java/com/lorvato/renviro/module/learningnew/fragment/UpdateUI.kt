/*
 * Fills in the current question of WordAnswerSelectorFragment. It opens the BookDataBase for
 * bookId, reads its book table, then sets the prompt area and up to four option views. In WORD
 * mode, meaningText shows the meaning and the options show words. In TRANSLATION mode, meaningText
 * is hidden and the options show meanings. Phrase books never show wordPromptView and keep their
 * options' line spacing and display-type setters unchanged. Word books show wordPromptView in
 * TRANSLATION mode and pick how option text is set from WordAnswerSelectorFragment.displayType().
 */
package com.lorvato.renviro.module.learningnew.fragment

import android.graphics.Typeface
import android.view.View
import com.lorvato.renviro.R
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.lorvato.renviro.databinding.FragmentWordAnswerOptionsBinding
import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment.ShowType
import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment.Type
import display.DensityUtils

suspend fun WordAnswerSelectorFragment.updateUI () {
    // The database is looked up again on every call, using the current bookId.value.
    val b = BookDataBase.getInstance(BookDBManager.application, bookId.value)
    val bean=b.bookTable()
    (binding as FragmentWordAnswerOptionsBinding).let{
        if (bean.isPhrases()){
            it.wordPromptView.visibility = View.INVISIBLE
            when(showType.value){
                ShowType.WORD->{
                    it.meaningText.visibility = View.VISIBLE
                    it.meaningText.text = currentWord.value.fullMeaning
                }
                ShowType.TRANSLATION->{
                    it.meaningText.visibility = View.GONE
                    // Clearing the text keeps an earlier meaning from remaining in the hidden
                    // view.
                    it.meaningText.text=""
                }
            }
        }else{
            when(showType.value){
                ShowType.WORD->{
                    it.wordPromptView.visibility = View.INVISIBLE
                    it.meaningText.visibility = View.VISIBLE
                    val view = it.meaningText
                    // SM word books prefer keyMeaning and fall back to fullMeaning when it is
                    // empty; other books always use fullMeaning.
                    val text = if (bean.isSMWord()){
                        currentWord.value.keyMeaning.ifEmpty { currentWord.value.fullMeaning }
                    }else currentWord.value.fullMeaning
                    val displayType= WordAnswerSelectorFragment.displayType()
                    // All three display types post the same assignment, which runs later on the
                    // view's message queue rather than immediately.
                    when(displayType){
                        Type.SIMPLIFY->{
                            view.post {
                                view.text = text
                            }
                        }
                        Type.FULL->{
                            view.post {
                                view.text = text
                            }
                        }
                        Type.CONTRAST_MODE->{
                            view.post {
                                view.text = text
                            }
                        }
                    }
                }
                ShowType.TRANSLATION->{
                    it.wordPromptView.visibility = View.VISIBLE
                    it.meaningText.visibility = View.GONE
                    it.meaningText.text=""
                }
            }
        }
        // Only four option views exist; getOrNull skips choices past the fourth, and with fewer
        // choices the remaining views keep their old content.
        val views= arrayOf(it.optionText1,it.optionText2,it.optionText3,it.optionText4)
        for ((index,item) in choices.withIndex()){
            val optionView=views.getOrNull(index)?:continue
            if (bean.isPhrases()){
                when(showType.value){
                    ShowType.WORD->{
                        optionView.textSize = 18f
                        optionView.text = item.word
                        optionView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        optionView.setTextColor(requireContext().getColor(R.color.primaryTextColor))
                    }
                    ShowType.TRANSLATION->{
                        // Only the text changes here, so size, typeface and colour stay as an
                        // earlier WORD pass left them.
                        optionView.text=item.fullMeaning
                    }
                }
            }else{
                // 5dp of extra spacing, converted to pixels, with the line-height multiplier left
                // at 1.
                optionView.setLineSpacing(DensityUtils.dpToPx(5F),1F)
                when (showType.value) {
                    ShowType.TRANSLATION -> {
                        // Here SM word books use keyMeaning as is, even when it is empty.
                        val text = if (bean.isSMWord()) {
                            item.keyMeaning
                        }else item.fullMeaning
                        // The display type decides which Runnable is posted to set the option
                        // text.
                        when (WordAnswerSelectorFragment.displayType()) {
                            Type.SIMPLIFY -> {
                                optionView.post(PhoneticTextSetter(optionView, text))
                            }
                            Type.FULL -> {
                                optionView.post(MeaningTextSetter(optionView, text))
                            }
                            Type.CONTRAST_MODE -> {
                                optionView.post(TextOrListUpdater(optionView, 0,text))
                            }
                        }
                    }
                    ShowType.WORD -> {
                        // TextView.textSize is set in sp, so options render at 18sp bold in the
                        // primary text colour.
                        optionView.textSize = 18f
                        optionView.text = item.word
                        optionView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        optionView.setTextColor(requireContext().getColor(R.color.primaryTextColor))
                    }
                }
            }

        }
    }
}
