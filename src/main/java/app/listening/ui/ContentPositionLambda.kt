/*
 * Takes a row index and a ListeningContentBean and ignores both.
 */
package app.listening.ui

import com.quasalor.listening.net.bean.ListeningContentBean

class ContentPositionLambda() : Function2<Int, ListeningContentBean, Unit> {
    override fun invoke(rowIndex: Int, detail: ListeningContentBean) {
    }
}
