package com.lorvato.renviro.module.setting.fragments

import android.os.Handler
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
import com.quasalor.common.base.dialog.ComposeFragment
import com.quasalor.compose.component.ArrowIconItem
import com.quasalor.compose.component.TopBar
import com.lorvato.renviro.R

/**
 * Both agreement pages are built on getHomeHost(), so changing that host moves both links
 * together.
 */
class AgreementFragment : ComposeFragment() {
    @Preview(showBackground = true)
    @Composable
    override fun ContentView() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.theme_bg)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is left empty; the back arrow closes this screen through finish().
            TopBar(title = "") { finish() }
            // Only this inner list scrolls, so the top bar above it stays fixed while the items
            // scroll.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.white))
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ArrowIconItem("用户使用协议") {
                    objectToWeb("用户服务协议", "${getHomeHost()}/ProductAgreement/UserAgreement.html")
                }
                ArrowIconItem("隐私政策") {
                    objectToWeb("隐私政策", "${getHomeHost()}/ProductAgreement/PolicyAgreement.html")
                }
                ArrowIconItem("App备案号: 陕ICP备20008883号-2A") {
                    // Opens CollectBeanFragment in DialogExposeActivity and passes a
                    // Handler.Callback keyed by the Handler class; that callback always returns
                    // false.
                    activityOf<DialogExposeActivity>()
                        .replaceContentFragment(JumpBean(CollectBeanFragment::class.java)
                                .putSerializable(Handler::class.java, Handler.Callback { false }))
                }
            }
        }
    }
}
