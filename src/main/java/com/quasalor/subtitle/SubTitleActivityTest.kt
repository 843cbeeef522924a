/*
 * Test screen that inflates a layout holding a SubtitleView, a SeekBar and a TextView, and sets
 * the SubtitleView's itemClick to a SyncMultiCallback built with this activity and 2.
 */
package com.quasalor.subtitle

import android.app.Activity
import android.os.Bundle
import android.widget.SeekBar
import android.widget.TextView
import com.quasalor.subtitle.view.SubtitleView
import com.lorvato.renviro.backup.sync.SyncMultiCallback

class SubTitleActivityTest : Activity() {
    lateinit var recyclerView: SubtitleView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.srt_test_activity)
        recyclerView = findViewById(R.id.recycler_view)
        val cyclerView = findViewById<SeekBar>(R.id.seek_bar)
        val tvText = findViewById<TextView>(R.id.text)
        recyclerView.itemClick =
            SyncMultiCallback(this, 2)
    }

}
