/*
 * A click listener that passes the holder's current adapter position to the adapter's
 * onChineseClick callback.
 */
package app.ui.list

import android.view.View
import com.quasalor.subtitle.view.adapter.SRTRVAdapter

class ItemClickHandler(
    val adapter: SRTRVAdapter,
    val holder: SRTRVAdapter.ViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onChineseClick.invoke(holder.adapterPosition)
    }
}
