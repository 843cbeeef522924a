/*
 * Stores the clicked row's position as selectedIndex, redraws every row and passes the bean's
 * level to the adapter listener. Clicking the row that is already selected does nothing.
 */
package com.lorvato.renviro.module.learning.adapter

import android.view.View
import com.quasalor.http.bean.SentencesCountBean
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.WordExampleSentenceViewHolder

/**
 * 选中例句数量条目并回调其 level
 */
class SentenceCountClickListener(val adapter: SentencesCountAdapter, val holder: SentencesCountAdapter.ViewHolder, val bean: SentencesCountBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        // adapterPosition is read at click time, so it reflects the row's current place in the
        // list.
        if (adapter.selectedIndex == holder.adapterPosition) {
            return
        }
        adapter.selectedIndex = holder.adapterPosition
        adapter.notifyDataSetChanged()
        adapter.listener.invoke(bean.level)
    }
}
