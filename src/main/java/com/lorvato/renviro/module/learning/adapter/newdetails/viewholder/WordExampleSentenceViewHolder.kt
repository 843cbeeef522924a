/*
 * Shows a word's example sentences inside a details list, driven by the State2 value passed to
 * bindState. A Data state can rebuild the tab strip of sentence-count types in firstList, picking
 * the tab saved in MMKV, and can replace or extend the shared sentences list before notifying
 * whatever adapter secondList holds. Tab clicks go out through onTypeSelected; NetError and
 * Message2 only switch which views are visible.
 */
package com.lorvato.renviro.module.learning.adapter.newdetails.viewholder

import android.view.View
import com.quasalor.http.bean.SentencesCountBean
import com.quasalor.http.bean.WordExampleSentencesBean
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.databinding.ItemNewDetailsExampleSentenceBinding
import com.lorvato.renviro.module.learning.adapter.SentencesCountAdapter

class WordExampleSentenceViewHolder(word: String, val binding: ItemNewDetailsExampleSentenceBinding) :
    DetailsItemBaseViewHolder(binding.root) {

    /**
     * Changed in place, never reassigned; insert positions for secondList's adapter are worked out
     * from this list's size.
     */
    val sentences = ArrayList<WordExampleSentencesBean>()
    val sentenceCounts = ArrayList<SentencesCountBean>()

    var onTypeSelected: (String) -> Unit = {}
    var onRetry: () -> Unit = {}
    var onLoadMore: () -> Unit = {}

    sealed class State2 {
        object Empty : State2()
        data class NetError(val msg: String) : State2()
        class Message2(val text: String) : State2()
        data class Data(val tabBars: List<SentencesCountBean>?, val listData: ExampleListData?) : State2() {
            data class ExampleListData(val data: List<WordExampleSentencesBean>, val hasMore: Boolean, val refresh: Boolean)
        }
    }

    fun bindState(state: State2) {
        // Visibility is reset before the branch runs, so any state other than NetError undoes an
        // earlier error view.
        val isNetErr = state is State2.NetError
        binding.secondList.visibility = if (isNetErr) View.GONE else View.VISIBLE
        binding.sourceText.visibility = if (isNetErr) View.VISIBLE else View.GONE
        when (state) {
            is State2.Empty -> {
                // Empty changes nothing beyond that reset.
                return
            }

            is State2.Data -> {
                // A null tabBars keeps the current tabs and adapter; a non-null one replaces the
                // contents and attaches a new adapter.
                state.tabBars?.let {
                    sentenceCounts.clear()
                    sentenceCounts.addAll(it)
                    // The saved level defaults to "all"; with levels [A, B] and B saved the index
                    // is 1, and a level not in the list gives 0.
                    val mmkv = MMKV.mmkvWithID("details_page_storage")
                    val currentCountTypeText =
                        mmkv.decodeString("example_sentence_type", "all") ?: "all"
                    // Select the previously chosen sentence type, or the first tab if it is not present
                    val index =
                        sentenceCounts.indexOfFirst { b -> b.level == currentCountTypeText }.takeIf { it != -1 } ?: 0
                    SentencesCountAdapter().apply {
                        items = sentenceCounts
                        selectedIndex = index
                        // The property is read at click time, so assigning onTypeSelected after
                        // binding still takes effect.
                        listener = { onTypeSelected(it) }
                    }.also { a ->
                        binding.contentLayout.visibility = View.VISIBLE
                        binding.firstList.adapter = a
                    }
                }
                state.listData?.let { i ->
                    binding.translationText.visibility = if (i.hasMore) View.VISIBLE else View.GONE
                    // refresh replaces the whole list; otherwise the page is appended.
                    if (i.refresh) {
                        sentences.clear()
                        sentences.addAll(i.data)
                        binding.secondList.adapter?.notifyDataSetChanged()
                    } else {
                        sentences.addAll(i.data).let {
                            // With 10 sentences already present and 5 arriving, size becomes 15,
                            // so the insert starts at 10 with count 5.
                            binding.secondList.adapter?.notifyItemRangeInserted(
                                sentences.size - i.data.size,
                                i.data.size
                            )
                        }
                    }
                    binding.sentenceText.text = "暂无相关例句"
                    // The notice shows only when the list is empty after the merge, including an
                    // empty refresh.
                    binding.sentenceText.visibility = if (sentences.isEmpty()) View.VISIBLE else View.GONE
                }
            }

            is State2.NetError -> {
                // Loaded sentences stay in the list on a network error.
                binding.translationText.visibility = View.GONE
            }

            is State2.Message2 -> {
                binding.translationText.visibility = View.GONE
                binding.sentenceText.text = state.text
                binding.sentenceText.visibility = View.VISIBLE
                // Clearing the list leaves only the message visible.
                sentences.clear()
                binding.secondList.adapter?.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /** Read by HttpClientProvider's default case. */
        const val DEFAULT_STATE = 0
    }
}
