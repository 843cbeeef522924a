/*
 * Builds a Compose help screen: a titled top bar that closes the hosting activity, then a
 * scrolling white list of five rows. Four rows each build a small action object from this fragment
 * and a number and invoke it at once on tap, while the online-service row sends guests to the
 * login page through an intent.
 */
package com.lorvato.renviro.module.setting.fragments

import android.content.Intent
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.lorvato.renviro.module.learningnew.fragment.DetailsHelpInvoker
import com.lorvato.renviro.module.learningnew.fragment.InputMethodProvider
import com.lorvato.renviro.module.share.ShareAction
import com.quasalor.common.base.dialog.ComposeFragment
import com.quasalor.listening.fragment.FragmentActionRunnable
import com.quasalor.compose.component.ArrowIconItem
import com.quasalor.compose.component.TopBar
import com.lorvato.renviro.R
import session.UserSession

class HelpFragment :ComposeFragment() {
    @Composable
    @Preview(showBackground = true)
    override fun Content() {
        // Read during composition because the click lambda below runs outside composable scope,
        // where LocalContext cannot be queried.
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.theme_bg)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBar(text = "帮助") { requireActivity().finish() }
            // fillMaxSize together with verticalScroll makes only this inner column scroll, which
            // keeps the top bar fixed above it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.white))
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A new action is built for each tap and run at once, so no action state is kept
                // between taps; the number is only passed through.
                ArrowIconItem("常见问题及其解决办法") { DetailsHelpInvoker(this@HelpFragment, 2).invoke() }
                ArrowIconItem("给个好评（应用市场打分）") { ShareAction(this@HelpFragment, 1).invoke() }
                ArrowIconItem("意见反馈") { FragmentActionRunnable(this@HelpFragment, 2).invoke() }
                ArrowIconItem("在线客服") {
                    // Only the context is captured here; guests are sent to login first
                    if (!UserSession.isLoggedIn()) {
                        // setPackage limits the implicit intent to this app's own components; if
                        // none of them handles the action, startActivity throws
                        // ActivityNotFoundException.
                        context.startActivity(Intent("com.quasalor.login.LOGIN_PAGE").setPackage(context.packageName))
                    }
                }
                ArrowIconItem("检查更新") { InputMethodProvider(this@HelpFragment, 1).invoke() }
            }
        }
    }
}
