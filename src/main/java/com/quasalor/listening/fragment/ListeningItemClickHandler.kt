/*
 * Opens article details for a tapped article, handing over its id, Chinese heading and its
 * section's items.
 */
package com.quasalor.listening.fragment

import com.quasalor.listening.activity.ListeningArticleDetails
import com.quasalor.listening.net.bean.ListeningContentBean
import app.listening.ui.ListeningSection

internal class ListeningItemClickHandler(
    val fragment: NavListeningFragment
) : (Int, Any?) -> Any {
    override fun invoke(groupPos: Int, item: Any?): Any {
        val article = item as ListeningContentBean
        ListeningArticleDetails.Launcher.start(fragment.requireContext(),
            article.id,
            article.headingCn,
            (fragment.groups[groupPos] as ListeningSection).items)
        return Unit
    }
}
