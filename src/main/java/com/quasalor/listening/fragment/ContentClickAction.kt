/*
 * Single-argument callback dispatched by kind. Kind 0 opens article details for a clicked content
 * item, and any other kind stores a Boolean into a Compose state.
 */
package com.quasalor.listening.fragment

import androidx.compose.runtime.MutableState
import com.quasalor.listening.activity.ListeningArticleDetails
import com.quasalor.listening.net.bean.ListeningContentBean

class ContentClickAction(
    val target:Any,
    val kind:Int
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(kind){
            0->{
                val item = p1 as ListeningContentBean
                val target0 = target as ListeningClassification3ContentsFragment
                // Passes the fragment's whole item list along with the clicked item's id and
                // heading.
                ListeningArticleDetails.Launcher.start(target0.requireContext(), item.id, item.headingCn, target0.items)
            }
            else->{
                (target as MutableState<Boolean>).value = p1 as Boolean
            }
        }
    }
}
