/*
 * Kind 0 merges an example-sentence tab-bar state into the type 4 list item and then reselects a
 * sentence type. Any other kind opens the VIP FAQ URL in WebActivity, started from a
 * VipWebActivity.
 */
package com.lorvato.renviro.module.details

import android.content.Context
import android.content.Intent
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.module.learning.adapter.newdetails.NewDetailsRecyclerAdapter
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.WordExampleSentenceViewHolder
import com.lorvato.renviro.module.vip.VipWebActivity
import com.lorvato.renviro.web.WebActivity
import config.AppUrls
import app.log2.Logger

class ExampleSentenceTabUpdateHandler(
    val target: Any,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as WordExampleSentenceViewHolder.State2
                Logger.logDebug("viewModel-wordExampleSentenceTabBarUpdateEvent: " + state )
                val fragment = target as FragmentNewDetails
                val recyclerAdapter = fragment.newDetailsRecyclerAdapter
                val items = recyclerAdapter.items
                val index = recyclerAdapter.findPositionByType(4)
                if (index > -1) {
                    val old = items[index] as NewDetailsRecyclerAdapter.Data
                    val oldOne = old.data
                    // This mirrors the list merge: new tabBars replace the stored ones while the
                    // stored listData is kept. For example, stored (tabsA, list1) plus new (tabsB,
                    // list2) gives (tabsB, list1).
                    if (oldOne is WordExampleSentenceViewHolder.State2.Data) {
                        if (state is WordExampleSentenceViewHolder.State2.Data) {
                            items[index] = old.copy(data = WordExampleSentenceViewHolder.State2.Data(state.tabBars, oldOne.listData)
                            )
                        }
                    } else {
                        items[index] = old.copy(data = state)
                    }
                    recyclerAdapter.notifyItemChanged(index, NewDetailsRecyclerAdapter.PayLoad("set_tab_bar", state))
                }
                if (state is WordExampleSentenceViewHolder.State2.Data) {
                    fragment.viewModel
                    // The saved sentence type is read from MMKV, with "all" used when nothing is
                    // stored.
                    val mmkv: MMKV = MMKV.mmkvWithID("details_page_storage")
                    val type = mmkv.decodeString("example_sentence_type", "all") ?: "all"
                    val tabs = state.tabBars ?: emptyList()
                    // The saved type is kept only if some tab has that level. Otherwise, or when
                    // tabBars is null, "all" is selected, so a saved level missing from the new
                    // tabs falls back to "all".
                    val level = tabs.find { item ->
                        item.level == type
                    }?.level ?: "all"
                    fragment.selectExampleSentenceType(level)
                }
            }
            else -> {
                val url = AppUrls.VIP_FAQ_URL
                val context: Context = target as VipWebActivity
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("title", "")
                context.startActivity(intent)
            }
        }
    }
}
