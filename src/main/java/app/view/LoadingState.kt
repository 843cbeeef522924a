package app.view

import android.view.View
import com.quasalor.common.databinding.LayoutLoadingBinding

/** Loading, error and empty states of the included layout_loading view. */
fun LayoutLoadingBinding.showLoading() {
    rootLayout.visibility = View.VISIBLE
    rootLayout.setOnClickListener(null)
    progressBar.visibility = View.VISIBLE
    messageText.visibility = View.GONE
}

/** Shows the message; with a retry action, tapping the view runs it. */
fun LayoutLoadingBinding.showError(message: String, retry: (() -> Unit)? = null) {
    rootLayout.visibility = View.VISIBLE
    progressBar.visibility = View.GONE
    messageText.visibility = View.VISIBLE
    messageText.text = message
    rootLayout.setOnClickListener(if (retry == null) null else View.OnClickListener { retry() })
}

fun LayoutLoadingBinding.showEmpty() {
    showError("暂无数据")
}
