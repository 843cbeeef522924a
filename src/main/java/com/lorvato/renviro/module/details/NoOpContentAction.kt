/*
 * Content callback that casts its argument by kind, to a ViewHolder for kind 0 or to a
 * ListeningContentBean otherwise, and returns Unit; an argument of the wrong type throws
 * ClassCastException.
 */
package com.lorvato.renviro.module.details

import androidx.recyclerview.widget.RecyclerView
import com.quasalor.listening.net.bean.ListeningContentBean

class NoOpContentAction(
    val kind: Int
) : (Any) -> Any {

    override fun invoke(v: Any): Any {
        when (kind) {
            0 -> {
                val holder = v as RecyclerView.ViewHolder
            }

            else -> {
                val item = v as ListeningContentBean
            }
        }
        return Unit
    }
}
