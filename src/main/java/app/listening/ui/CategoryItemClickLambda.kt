package app.listening.ui

import android.view.View
import com.quasalor.listening.adapter.ListeningCategoryContentsAdapter
import com.quasalor.listening.net.server.ListeningClassification2

/** A collection row was tapped: hands it to the adapter's onItemClickListener, if any. */
class CategoryItemClickLambda(
    val adapter: ListeningCategoryContentsAdapter,
    val item: ListeningClassification2,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemClickListener?.invoke(item)
    }
}
