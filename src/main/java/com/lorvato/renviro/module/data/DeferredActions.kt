/*
 * Runs one of three deferred actions by kind: building a word list repo, loading example
 * sentences, or opening the feedback screen for the current word.
 */
package com.lorvato.renviro.module.data

import android.content.Intent

class DeferredActions(
    val target: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> { (target as NewWordListContentActivity).let { com.lorvato.renviro.module.data.repo.WordListNormalRepo(it, it.bookId) } }
        // The example sentence type is read from details_page_storage and falls back to all when
        // unset.
        1 -> { (target as com.lorvato.renviro.module.details.FragmentNewDetails).let { f -> f.viewModel.loadWordExampleList(f.bookId, f.itemData.word, com.tencent.mmkv.MMKV.mmkvWithID("details_page_storage").decodeString("example_sentence_type", "all") ?: "all", false) }; Unit }
        else -> (target as com.lorvato.renviro.module.learningnew.activity.NewLearningActivity).let {
            val word = it.word
            val wordId = it.wordId
            Intent(it, com.lorvato.renviro.module.setting.activity.FeedbackActivity::class.java).run {
                // Feedback is opened with the word, its id and type 1.
                putExtra("word", word); putExtra("word_id", wordId); putExtra("type", 1); it.startActivity(this)
            }
        }
    }
}
