/*
 * Each invocation builds a new BookRepo on the fragment's context.
 */
package com.lorvato.renviro.module.main.newhome

import com.lorvato.renviro.module.book.repo.BookRepo

class BookRepoProvider(private val fragment: HomeCardFragment) : () -> BookRepo {
    override fun invoke(): BookRepo {
        return BookRepo(fragment.requireContext())
    }
}
