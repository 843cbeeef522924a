/*
 * Binds a word's base details into an included layout when run. Meanings go straight to the
 * meanings view, then the optional inflected forms are joined into one line of text. Each non-null
 * form adds its label, the form and a full-width semicolon in a fixed order, so a missing form
 * leaves no gap. When at least one form exists, the text view is shown as a one-line expandable
 * text with a clickable suffix; otherwise the view is hidden.
 */
package com.lorvato.renviro.module.details

import androidx.core.view.isVisible
import com.quasalor.http.bean.WordDetailsInfo
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.IncludeDetailsBaseInfoBinding
import widget.ExpandableTextBuilder

class BaseInfoBindRunnable(
    val binding: IncludeDetailsBaseInfoBinding,
    val info: WordDetailsInfo,
) : Runnable {
    override fun run() {
        val infoBinding = binding
        val baseInfo = info
        infoBinding.meaningsView.setData(baseInfo.meanings)
        // Collects the forms and stays empty if all seven are null, which selects the hidden
        // branch below.
        val builder = StringBuilder()
        val pluralForm = baseInfo.pluralForm

        if (pluralForm != null) {
            builder.append("复数形式: $pluralForm；")
        }
        val thirdPersonSingular = baseInfo.thirdPersonSingular

        if (thirdPersonSingular != null) {
            builder.append("第三人称单数: $thirdPersonSingular；")
        }
        val presentParticiple = baseInfo.presentParticiple

        if (presentParticiple != null) {
            builder.append("现在分词: $presentParticiple；")
        }

        val pastTense = baseInfo.pastTense
        if (pastTense != null) {
            builder.append("过去式: $pastTense；")
        }
        val pastParticiple = baseInfo.pastParticiple

        if (pastParticiple != null) {
            builder.append("过去分词: $pastParticiple；")
        }
        val comparativeDegree = baseInfo.comparativeDegree

        if (comparativeDegree != null) {
            builder.append("比较级: $comparativeDegree；")
        }
        val superlativeDegree = baseInfo.superlativeDegree
        if (superlativeDegree != null) {
            builder.append("最高级: $superlativeDegree；")
        }
        val formsText = builder.toString()
        if (formsText.isNotEmpty()) {
            binding.wordText.isVisible = formsText.isNotEmpty()
            val expandableText = ExpandableTextBuilder(binding.wordText)
            expandableText.text = formsText
            expandableText.maxLine = 1
            val suffix = "··· 展开>"
            expandableText.suffixText = suffix
            // Span over "展开>", the part of the suffix after "··· "
            expandableText.setSuffixClickSpan(4, suffix.length, R.color.primary_600, NoOpClickListener())
            val transitionSet = expandableText.transitionSet
            // transitionSet may be null, in which case no duration is set; otherwise the
            // transition lasts 200 ms.
            transitionSet?.setDuration(200L)

            expandableText.build()
            // A tap anywhere on the text view goes to ViewClickListener, which receives this
            // builder and 0.
            binding.wordText.setOnClickListener(ViewClickListener(expandableText, 0))
        } else {
            binding.wordText.isVisible = false
        }
    }
}
