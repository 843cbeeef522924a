/*
 * Runs as a no-argument action and opens ReviewActivity for the fragment's current book, passing
 * the fragment's bookId and the card's name as extras.
 */
package com.lorvato.renviro.module.main.newhome

import android.content.Intent
import com.lorvato.renviro.module.main.review.ReviewActivity

class OpenLearnDataAction(
    private val fragment: HomeCardFragment
) : () -> Unit {

    override fun invoke() {
        val context = fragment.requireContext()
        val bookId = fragment.bookId
        val name = fragment.cardData.name
        context.startActivity(
            Intent(context, ReviewActivity::class.java).apply {
                putExtra("bookId", bookId)
                putExtra("name", name)
            }
        )
    }
}
