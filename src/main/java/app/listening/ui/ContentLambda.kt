/*
 * Accepts a ListeningContentBean and does nothing, serving as an empty callback.
 */
package app.listening.ui

import com.quasalor.listening.net.bean.ListeningContentBean

class ContentLambda() : Function1<ListeningContentBean, Unit> {
    override fun invoke(detail: ListeningContentBean) {
    }
}
