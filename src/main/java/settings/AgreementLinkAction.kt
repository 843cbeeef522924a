/*
 * A no-argument function object that opens AppUrls.USER_AGREEMENT in WebActivity with an empty
 * third argument.
 */
package settings

import config.AppUrls
import com.lorvato.renviro.module.setting.fragments.AgreementFragment
import com.lorvato.renviro.web.WebActivity

internal class AgreementLinkAction(private val fragment: AgreementFragment) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is not attached when invoked.
        WebActivity.Launcher.start(fragment.requireContext(), AppUrls.USER_AGREEMENT, "")
    }
}
