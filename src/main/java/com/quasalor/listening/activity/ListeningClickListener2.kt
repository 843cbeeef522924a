package com.quasalor.listening.activity

import android.view.View
import com.quasalor.listening.dialog.ListeningDetailSettingDialog
import com.google.android.material.search.SearchView
import com.lorvato.renviro.module.login.activity.CodeLoginActivity
import com.lorvato.renviro.web.ActivityWebView
import app.config.FONT_SIZE_OPTIONS
import app.config.getListeningConfigStore
import app.dialog.OptionsData
import app.dialog.SingleSelectDialog
import garritor.FontSizeSelectedCallback
import config.AppUrls

class ListeningClickListener2(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val a = target as ListeningArticleDetails
                // Clicks do nothing until a player holder exists.
                if (a.playerHolder != null) {
                    // When `resumed` is set, as the play-state callback does, playback restarts
                    // from subtitle index 0 instead of toggling pause.
                    if (a.resumed == true) {
                        a.seekToIndex(0)
                        a.startPlayback()
                    } else if (a.playerHolder!!.player?.isPlaying == true) {
                        a.pausePlayback()
                    } else {
                        a.startPlayback()
                    }
                }
            }
            1 -> {
                (target as SearchView).hide()
            }
            2 -> {
                ActivityWebView.start(target as CodeLoginActivity, "隐私政策", AppUrls.PRIVACY_AGREEMENT)
            }
            else -> {
                // Exact float comparison against the stored size, default 14. With no match,
                // cuIndex is -1.
                val cuIndex = FONT_SIZE_OPTIONS.indexOfFirst { it.second == getListeningConfigStore().decodeFloat("font_size", 14f) }
                val a = target as ListeningDetailSettingDialog
                val options = FONT_SIZE_OPTIONS.map { OptionsData(it.first) }
                val p = SingleSelectDialog(a.requireContext(), options, cuIndex)
                p.onSelected = FontSizeSelectedCallback(FONT_SIZE_OPTIONS, a)
                p.show()
            }
        }
    }
}
