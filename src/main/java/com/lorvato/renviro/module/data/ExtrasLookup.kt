/*
 * Resolves one of three inputs by kind: the name extra, a word roots load that returns Unit, or
 * the wordTable argument cast to RoomWordTable.
 */
package com.lorvato.renviro.module.data

class ExtrasLookup(
    val target: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as NewWordListContentActivity).intent.getStringExtra("name")
            ?: throw IllegalStateException("缺少name")
        1 -> { (target as com.lorvato.renviro.module.details.FragmentNewDetails).let { it.viewModel.loadWordRoots(it.itemData.word) }; Unit }
        else -> (target as com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment)
            .arguments?.getSerializable("wordTable") as? com.quasalor.db.cmmon.table.RoomWordTable
            ?: throw IllegalStateException("缺少word")
    }
}
