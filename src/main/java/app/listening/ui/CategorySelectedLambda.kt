/*
 * Receives a selected ListeningData.Category and ignores it, serving as a no-op callback.
 */
package app.listening.ui

import com.quasalor.listening.net.bean.ListeningData

class CategorySelectedLambda() : Function1<ListeningData.Category, Unit> {
    override fun invoke(category: ListeningData.Category) {
    }
}
