/*
 * Builds a Compose screen of three tappable rows under a top bar whose back action closes the
 * hosting activity. The bar sits outside the scrolling white column, so it stays fixed while the
 * rows scroll, and each row passes its click to its own action.
 */
package com.lorvato.renviro.module.setting.fragments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.lorvato.renviro.web.ActivityWebView
import com.quasalor.common.base.dialog.ComposeFragment
import com.quasalor.listening.fragment.FragmentAction
import config.AppUrls
import settings.AgreementLinkAction
import com.quasalor.compose.component.ArrowIconItem
import com.quasalor.compose.component.TopBar
import com.lorvato.renviro.R

/** The agreements page: user agreement, privacy policy and the app's filing number. */
class AgreementFragment : ComposeFragment() {
    @Preview(showBackground = true)
    @Composable
    override fun Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.theme_bg)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Back finishes the whole activity rather than popping a back stack entry, so this
            // fragment stands as the activity's full content; the bar is given no title text.
            TopBar(text = "") { requireActivity().finish() }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.white))
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The action object itself is the click handler, so it is created during
                // composition, while the other two rows build their actions only when tapped.
                ArrowIconItem("用户使用协议", onClick = AgreementLinkAction(this@AgreementFragment))
                ArrowIconItem("隐私政策") {
                    // requireContext is read at tap time, when the fragment is attached; the web
                    // page gets the same label as the row for its title.
                    ActivityWebView.start(requireContext(), "隐私政策", AppUrls.PRIVACY_AGREEMENT)
                }
                // The filing number opens the public filing site in a browser.
                ArrowIconItem("App备案号: 陕ICP备20008883号-2A") { FragmentAction(this@AgreementFragment, 1).invoke() }
            }
        }
    }
}
