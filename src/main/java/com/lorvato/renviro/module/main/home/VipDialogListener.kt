package com.lorvato.renviro.module.main.home

import android.content.Intent
import com.lorvato.renviro.module.vip.ActivityVip

/*
 * The "去开通" answer of the member dialog of the older level and story lists (SecondFragment and
 * ThirdFragment adapters): the older member page opens.
 */

class VipDialogListener(private val kind: Int, private val adapter: SecondFragmentRecyclerViewAdapter) : () -> Unit {
    override fun invoke() {
        adapter.context.startActivity(Intent(adapter.context, ActivityVip::class.java))
    }
}

class StoryVipDialogListener(private val kind: Int, private val adapter: ThirdFragmentRecyclerViewAdapter) : () -> Unit {
    override fun invoke() {
        adapter.context.startActivity(Intent(adapter.context, ActivityVip::class.java))
    }
}
