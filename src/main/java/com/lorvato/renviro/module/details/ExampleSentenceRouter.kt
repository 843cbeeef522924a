/*
 * Routes three unrelated callbacks by kind. Kind 0 merges an example-sentence list state into the
 * type 4 list item. Kind 1 starts a payment from a map sent by a VIP web page. Any other kind
 * opens a map's url in WebActivity. Target and value are cast in each branch, so the caller must
 * pair each kind with the matching target type.
 */
package com.lorvato.renviro.module.details

import android.content.Intent
import com.lorvato.renviro.module.learning.adapter.newdetails.NewDetailsRecyclerAdapter
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.WordExampleSentenceViewHolder
import com.lorvato.renviro.module.vip.PlatformSelectCallback
import com.lorvato.renviro.module.vip.PlatformSelectDialog
import com.lorvato.renviro.module.vip.VipWebActivity
import com.lorvato.renviro.web.BaseWebActivity
import com.lorvato.renviro.web.WebActivity
import app.log2.Logger

class ExampleSentenceRouter(
    val target: Any,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as WordExampleSentenceViewHolder.State2
                Logger.logDebug("viewModel-wordExampleSentenceListUpdateEvent: " + state)
                val recyclerAdapter1 =
                    (target as FragmentNewDetails).newDetailsRecyclerAdapter
                val items = recyclerAdapter1.items
                val index = recyclerAdapter1.findPositionByType(4)
                if (index > -1) {
                    val old = items[index] as NewDetailsRecyclerAdapter.Data
                    val oldOne = old.data
                    // When the row already holds Data, only the list part is replaced and the
                    // stored tabBars are kept; for example, stored (tabsA, list1) plus new (tabsB,
                    // list2) gives (tabsA, list2). If the stored row is Data but the new state is
                    // not, the stored item stays unchanged.
                    if (oldOne is WordExampleSentenceViewHolder.State2.Data) {
                        if (state is WordExampleSentenceViewHolder.State2.Data) {
                            items[index] = old.copy(data = WordExampleSentenceViewHolder.State2.Data(oldOne.tabBars, state.listData)
                            )
                        }
                    } else {
                        items[index] = old.copy(data = state)
                    }
                    // The payload carries the incoming state, not the merged item.
                    recyclerAdapter1.notifyItemChanged(index, NewDetailsRecyclerAdapter.PayLoad("set_example_list_data", state))
                }
            }
            1 -> {
                val data = value as Map<*, *>?
                if (data != null) {

                        // id and price must be strings and throw if they are absent or of another
                        // type; platform is optional.
                        val pid = data["id"] as String
                        val price = data["price"] as String
                        val platform = data["platform"] as? String
                        val w = target as VipWebActivity
                        // With no platform, the user picks one in PlatformSelectDialog, whose
                        // callback gets the dialog, the activity and the product id. The two known
                        // values pay directly, and any other value is ignored.
                        if (platform == null) {
                            PlatformSelectDialog(w, price).apply {
                                onPlatformSelected = PlatformSelectCallback(this, w, pid)
                            }.show()
                        } else {
                            when (platform) {
                                "alipay" -> {
                                    w.payWithAlipay(pid)
                                }
                                "wechat" -> {
                                    w.payWithWeChat(pid)
                                }
                                else -> {
                                }
                            }
                        }

                }
            }
            else -> {
                val map = value as Map<*, *>?
                val urlM = map?.get("url") as? String
                // Nothing opens when the map is null or its url is missing or not a string.
                if (urlM != null) {
                    val c = target as BaseWebActivity
                    val intent = Intent(c, WebActivity::class.java)
                    intent.putExtra("url", urlM)
                    intent.putExtra("title", "")
                    c.startActivity(intent)
                }
            }
        }
    }
}
