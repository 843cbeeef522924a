/*
 * Builds a dependency by kind: kind 0 gives a WordListRepository for the pie content activity's
 * book, and any other kind gives a HomeCardViewModel factory bound to the application context and
 * book id.
 */
package com.lorvato.renviro.module.data

class FactoryProvider(
    val target: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> { (target as NewWordListPieContentActivity).let { com.lorvato.renviro.module.data.repo.WordListRepository(it, it.bookId) } }
        else -> (target as com.lorvato.renviro.module.main.newhome.HomeCardFragment)
            .let { com.lorvato.renviro.module.main.newhome.HomeCardViewModel.Factory(it.requireContext().applicationContext, it.bookId) }
    }
}
