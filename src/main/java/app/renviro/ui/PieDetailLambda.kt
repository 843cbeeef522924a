/*
 * Passes pie and derivedWordRoot to PieDetailNavigator.openPieDetailTo with the detailView's
 * Context, so navigation starts from that view.
 */
package app.renviro.ui

import com.quasalor.tree.list.view.DetailTreeListView
import com.lorvato.renviro.utils.PieDetailNavigator

class PieDetailLambda(
    val detailView: DetailTreeListView,
) : Function2<String, String, Unit> {
    override fun invoke(
        pie: String,
        derivedWordRoot: String,
    ) {
        PieDetailNavigator.openPieDetailTo(detailView.context, pie, derivedWordRoot)
    }
}
