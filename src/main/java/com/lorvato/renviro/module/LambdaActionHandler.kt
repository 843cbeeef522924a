/*
 * Handles four kinds of UI events, chosen by itemType, and casts owner to the screen each one
 * expects. Type 0 reacts to the app becoming active by refreshing the sync lifecycle of the
 * visible home card. Type 1 plays the current word on the details screen, type 2 sets a Compose
 * boolean state, and any other type picks a login view from a String key.
 */
package com.lorvato.renviro.module

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.MutableState
import com.lorvato.renviro.manager.ActivityStack
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.module.details.DetailsActivity
import com.lorvato.renviro.module.login.activity.WeChatLoginActivity
import com.lorvato.renviro.module.main.newhome.HomeCardFragment
import com.lorvato.renviro.module.main.newhome.NewHomeFragment
import app.log2.Logger

class LambdaActionHandler(private val owner: Any?, private val itemType: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // The when expression is the return value: types 0 to 2 return Unit, and the last branch
        // returns a view or null.
        return when (itemType) {
            0 -> {
                val active = value as Boolean
                // A false value does nothing, so only a change to active can start a refresh.
                if (active) {
                    // Only sync when the main screen is the top activity and its home tab is shown
                    val stack = ActivityStack.activities
                    // The stack holds references, so get() unwraps the top entry; a null entry
                    // leaves current as null.
                    val current = if (stack.lastElement() != null) stack.lastElement().get() else null
                    if (current is MainActivity) {
                        // The top activity is checked, but owner is cast separately, so owner must
                        // also be a MainActivity or this cast throws.
                        val activity = owner as MainActivity
                        val currentItem = activity.binding.viewPager.currentItem
                        val fragments = activity.fragments
                        Logger.logDebug("onSyncProcessLifecycleChanged: $active $currentItem ${!fragments.isEmpty()}")
                        // Page 0 is the home tab. For example, currentItem 1 skips the whole
                        // refresh even when fragments exist.
                        if (currentItem == 0 && !fragments.isEmpty()) {
                            val fragment = fragments[currentItem]
                            if (fragment.isAdded) {
                                if (fragment is NewHomeFragment && fragment.isAdded) {
                                    val cardIndex = fragment.binding.viewPager.currentItem
                                    val cardFragments = fragment.cardFragments
                                    // The bounds check stops the inner pager from indexing past
                                    // the card list. For example, cardIndex 3 with 3 cards is
                                    // skipped.
                                    if (!cardFragments.isEmpty() && cardIndex < cardFragments.size) {
                                        val card = cardFragments[cardIndex]
                                        Logger.logDebug("fragment: $card")
                                        if (card.isAdded) {
                                            Logger.logDebug("launchSync")
                                            if (card.isAdded) {
                                                (card as HomeCardFragment).syncLifecycle.refresh(true)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Logged when another activity is on top; no refresh happens in that case.
                        Logger.logDebug("onSyncProcessLifecycleChanged: \u4e0d\u662fMainActivity")
                    }
                }
                Unit
            }

            1 -> {
                // The clicked view is only type-checked and not used; the word comes from the
                // owning DetailsActivity.
                value as AppCompatImageView
                val activity = owner as DetailsActivity
                // Plays the word with the current audio play type and no completion callback.
                DictVoiceManager.playWord(
                    activity.word,
                    DictVoiceManager.getAudioPlayType(),
                    null
                )
                Unit
            }

            2 -> {
                val newValue = value as Boolean
                (owner as MutableState<Boolean>).value = newValue
                Unit
            }

            else -> {
                value as String
                // An empty key returns null, so no view is chosen.
                if (value.isEmpty()) {
                    null
                } else {
                    val activity = owner as WeChatLoginActivity
                    // Only the exact key "wechat" selects the WeChat view; any other non-empty
                    // string gets the default view.
                    if (value == "wechat") activity.binding.wechatView else activity.binding.defaultView
                }
            }
        }
    }
}
