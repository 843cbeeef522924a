package app.listening.ui

import android.view.View
import com.quasalor.listening.adapter.NavHeadAdapter
import com.quasalor.listening.net.bean.ListeningData

/** A head category row was tapped: hands its category to the adapter's onCategoryClick. */
class NavHeadItemClickLambda(
    val adapter: NavHeadAdapter,
    val category: ListeningData.Category,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onCategoryClick(category)
    }
}
