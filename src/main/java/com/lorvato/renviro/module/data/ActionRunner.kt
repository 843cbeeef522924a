/*
 * Runs one of five actions picked by kind, casting target to the type that action expects; a
 * mismatched kind and target throw ClassCastException, and any kind outside 0 to 3 falls to the
 * text view branch.
 */
package com.lorvato.renviro.module.data

class ActionRunner(
    val target: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as TreeWordListActivity).intent.getStringExtra("wordRoot")
            ?: throw IllegalStateException("")
        1 -> { (target as com.lorvato.renviro.module.learningnew.activity.NewLearningActivity).recordAndShowDetails(true); Unit }
        // The loading dialog is shown first, then passed with the fragment into the callback for
        // the book request.
        2 -> { (target as com.lorvato.renviro.module.main.newhome.HomeCardFragment).let { f -> com.lorvato.renviro.utils.LoadingDialog(f.requireContext(), "").also { it.show(); f.getBookNetData(com.lorvato.renviro.module.main.newhome.BookListCallback(f, it)) } }; Unit }
        3 -> { (target as com.lorvato.renviro.module.vip.VipWebActivity).let { it.notifyWeb(com.lorvato.renviro.web.view.BaseWebView.buildPostEventJs((it.binding as com.lorvato.renviro.databinding.BaseWebviewActivityBinding).webView, "pay_done")) }; Unit }
        else -> { (target as com.quasalor.common.view.WordSelectTextView).let { it.highlighted = false; it.invalidate(); it.callback.invoke(false) }; Unit }
    }
}
