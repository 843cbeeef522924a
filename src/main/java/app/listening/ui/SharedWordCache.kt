package app.listening.ui

import android.view.View
import com.quasalor.listening.adapter.NavSectionContentAdapter
import com.quasalor.listening.net.bean.ListeningContentBean

/** An article row of a section was tapped: hands its bean to the adapter's onContentClick. */
class SharedWordCache(
    val adapter: NavSectionContentAdapter,
    val content: ListeningContentBean,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onContentClick(content)
    }
}
