/*
 * Supplies a value or runs a load step picked by kind: kinds 0 and 2 return a required string and
 * throw IllegalStateException when it is absent, while kind 1 returns Unit.
 */
package com.lorvato.renviro.module.data

class ArgsSupplier(
    val target: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as NewWordListContentActivity).intent.getStringExtra("bookId")
            ?: throw IllegalStateException("缺少bookId")
        1 -> { (target as com.lorvato.renviro.module.details.FragmentNewDetails).let { it.viewModel.loadMinoMexData(it.itemData.word, it.viewModel.minoMexSelectedTab, it.bookId) }; Unit }
        else -> (target as com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment)
            .arguments?.getString("word") ?: throw IllegalStateException("缺少word")
    }
}
