/*
 * Forwards a clicked ListeningContentBean to the adapter's onItemClick, paired with the position
 * captured when this callback was built.
 */
package app.listening.ui

import com.quasalor.listening.adapter.NavListeningAdapter
import com.quasalor.listening.net.bean.ListeningContentBean

class ContentClickLambda(
    val adapter: NavListeningAdapter,
    val position: Int,
) : Function1<ListeningContentBean, Unit> {
    override fun invoke(bean: ListeningContentBean) {
        adapter.onItemClick(position, bean)
    }
}
