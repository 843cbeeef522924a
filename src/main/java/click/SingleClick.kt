package click

import android.view.View
import common.base.widget.listener.OnSingleClickListener

/** Runs [onClick] on a tap of [view], letting one tap through and dropping those of the next 500 ms. */
fun setOnSingleClick(view: View, onClick: () -> Unit) {
    view.setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(v: View) = onClick()
    })
}
