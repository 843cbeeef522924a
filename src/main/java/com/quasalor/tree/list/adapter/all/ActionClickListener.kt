/*
 * Routes a click to one of two actions selected by kind, casting the untyped target and payload to
 * what that action needs: kind 0 triggers the adapter's derived-word-root click, and any other
 * value opens the PIE detail screen.
 */
package com.quasalor.tree.list.adapter.all

import android.view.View
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.http.bean.WordRootsRequestBean
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.EtymologicalAnalysisViewHolder
import com.lorvato.renviro.utils.PieDetailNavigator

class ActionClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        // A target or payload that does not match its kind fails the cast with ClassCastException
        // when the view is tapped.
        when (kind) {
            0 -> {
                target as DerivedWordRootAdapter

                target.derivedWordRootClick(
                    target.pie,
                    (payload as TreeResponseBean.Classification2.PIEetymology.DerivedWord).key
                )
            }

            else -> {
                target as EtymologicalAnalysisViewHolder
                payload as WordRootsRequestBean.Data
                val context = target.binding.root.context
                PieDetailNavigator.openPieDetailTo(
                    context,
                    payload.pieEtymology,
                    payload.derivedWordRoot
                )
            }
        }
    }
}
