/*
 * On click, passes data.pieEtymology to PieDetailNavigator.openPieDetail, taking the Context from
 * the holder's contentLayout rather than from the clicked view.
 */
package app.renviro.ui

import android.view.View
import com.quasalor.http.bean.WordRootsRequestBean
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.EtymologicalAnalysisViewHolder
import com.lorvato.renviro.utils.PieDetailNavigator

class EtymologyClickListener(
    val holder: EtymologicalAnalysisViewHolder,
    val data: WordRootsRequestBean.Data,
) : View.OnClickListener {
    override fun onClick(it: View) {
        PieDetailNavigator.openPieDetail(holder.binding.contentLayout.context, data.pieEtymology)
    }
}
