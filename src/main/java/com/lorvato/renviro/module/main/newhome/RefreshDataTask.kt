package com.lorvato.renviro.module.main.newhome

internal object RefreshDataTask {

    suspend fun execute(fragment: HomeCardFragment) {
        // Returns without refreshing progress unless bookIsAdded reports true.
        if (!fragment.bookIsAdded()) return
        fragment.loadBookData()
    }
}
