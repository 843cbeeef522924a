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
import com.quasalor.common.base.dialog.ComposeFragment
import com.quasalor.compose.component.ArrowIconItem
import com.quasalor.compose.component.TopBar
import com.lorvato.renviro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HelpFragment :ComposeFragment() {
    @Composable
    @Preview(showBackground = true)
    override fun ContentView() {
        // Read once during composition, because the click handlers run later outside composition
        // and need this captured value.
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.theme_bg)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBar(title = "帮助") { finish() }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.white))
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ArrowIconItem("常见问题及其解决办法") {
                    objectToWeb("Q&A","http://docs.example/Home/ProductAgreement/CommonProblem.html".let {
                        if (isRelease) it.replaceFirst("http://", "https://") else it
                    })
                }
                // The "market" key tells ShareManager which share target to open.
                ArrowIconItem("给个好评（应用市场打分）") { AppGlobal.getSystem(ShareManager::class.java).startOpenShare("market") }
                ArrowIconItem("意见反馈") { objectToFragment<SuggestFragment>() }
                ArrowIconItem("在线客服") {
                    // Only the context is captured here; guests are sent to login first
                    if (!LoginManager.isLoggined()) {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
                ArrowIconItem("检查更新") {
                    // The update check runs on Dispatchers.IO, off the main thread.
                    // requireContext() is called inside the coroutine and throws if the fragment
                    // has been detached by then.
                    launch(Dispatchers.IO) {
                        AppGlobal.getSystem(UpdateManager::class.java).check(requireContext())
                    }
                }
            }
        }
    }
}
