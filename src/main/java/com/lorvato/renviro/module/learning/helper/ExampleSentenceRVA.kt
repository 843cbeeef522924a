/*
 * Binds example-sentence beans into item_example_sentence rows, filling location, translation and
 * sentence text. When a sentence has highlight keywords, each is found case-insensitively as a
 * whole word and made bold and text_bold coloured with spans. Keywords are matched in list order,
 * each search starting after the previous match. Each bound row also gets a long-click listener
 * built from the plain sentence.
 */
package com.lorvato.renviro.module.learning.helper

import android.content.res.Configuration
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import clipboard.CopyOnLongClickListener
import com.quasalor.http.bean.WordExampleSentencesBean
import com.lorvato.renviro.R

class ExampleSentenceRVA(val sentences: ArrayList<WordExampleSentencesBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_example_sentence, parent, false)
        val holder = SentenceViewHolder(rootView)
        if (rootView.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {

        }
        return holder
    }

    override fun getItemCount(): Int {
        return sentences.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sentence = sentences[position]
        holder as SentenceViewHolder
        val location = sentence.location
        holder.locationView.text = location
        val translation = sentence.translation
        holder.translationView.text = translation

        val content = sentence.sentence
        // A null highlight list is handled like an empty one, so the sentence is shown as plain
        // text.
        val highlight = sentence.highlight ?: listOf<String>();
        if (highlight.isEmpty()) {
            holder.sentenceView.text = content
        } else {
            val spannableString = SpannableStringBuilder(content)
            // Matches are searched in this lowercased copy, and the indices found here become span
            // ranges on the original text.
            val lowerContent = content.lowercase()
            // 获取完整单词
            val separators = setOf<Char>(
                ' ',
                '.',
                ',',
                '?',
                '!',
                ';',
                ':',
                '\'',
                '"',
                '(',
                ')',
                '[',
                ']',
                '{',
                '}',
                '-'
            )

            // Shared across keywords: each keyword is searched only from the end of the last
            // highlighted match. For "Run, run fast" with highlight [run, fast], "run" matches at
            // 0 (start of text, followed by ','), giving span 0..3 and start 3. "fast" is then
            // found at 9, with a space before it and the end of text after it, giving span 9..13.
            var start = 0;
            for (kw in highlight) {
                val lowerKw = kw.lowercase()
                // Occurrences at or after start are tried in turn until one passes the
                // word-boundary check; if none does, the keyword is dropped.
                var si = lowerContent.indexOf(lowerKw, start)
                while (si != -1) {
                    // 前向判断
                    var isStartOk = si == 0 || separators.contains(lowerContent[si - 1])
                    // 后向判断
                    var isEndOk =
                        (si + kw.length == lowerContent.length) || separators.contains(lowerContent[si + kw.length])
                    if (isStartOk && isEndOk) break
                    // A rejected occurrence, such as "run" inside "running", moves the search on
                    // by one character.
                    si = if (si < lowerContent.length) lowerContent.indexOf(lowerKw, si + 1) else -1
                }
                // A keyword with no whole-word match leaves start unchanged, so later keywords
                // still search from the previous match.
                if (si == -1) continue
                val startIndex = si;
                val endIndex = si + kw.length;
                start = endIndex
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(
                        holder.sentenceView.context.getColor(
                            R.color.text_bold
                        )
                    ),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }
            holder.sentenceView.text = spannableString
        }

        // The listener is set again on every bind, so a recycled row never keeps the previous
        // sentence; it is given the plain string, not the spanned copy.
        holder.itemView.setOnLongClickListener(CopyOnLongClickListener(content))
    }

    /**
     * Looks up the three TextViews once when the holder is created, so each bind only sets their
     * text.
     */
    class SentenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val locationView: TextView = itemView.findViewById(R.id.txt_location)
        val sentenceView: TextView = itemView.findViewById(R.id.txt_sentence)
        val translationView: TextView = itemView.findViewById(R.id.txt_translation)
    }
}
