package com.lorvato.renviro.module.main.newhome

internal object RefreshDataTask {

    suspend fun execute(fragment: HomeCardFragment) {
        // Returns without refreshing progress unless isBookAdded reports true.
        if (!HomeCardFragment.isBookAdded(fragment)) return
        HomeCardFragment.refreshBookProgress(fragment)
    }
}
