/*
 * Reacts to control click events from the one-key login auth page by briefly showing a loading
 * hint. For one event code, when the activity's agreement box is unchecked and no hint is already
 * showing, it slides and fades in the loading text view that the activity holds. It then hands off
 * to FadeInRunnable, which schedules FadeOutRunnable. The shared Ref.BooleanRef stays true through
 * that whole chain, so repeated clicks don't restart the animation.
 */
package com.lorvato.renviro.module.login.activity

import android.content.Context
import com.umeng.umverify.listener.UMAuthUIControlClickListener
import kotlin.jvm.internal.Ref
import app.log2.Logger
import org.json.JSONException
import org.json.JSONObject
import display.dp

class AuthControlClickListener(
    private val activity: UVerifyLoginActivity,
    private val isLoadingShowed: Ref.BooleanRef
) : UMAuthUIControlClickListener {
    override fun onClick(code: String?, context: Context?, jsonString: String?) {
        Logger.logDebug("" + code + "" + jsonString)
        if ("" == code) {
            if (!activity.isChecked && !isLoadingShowed.element) {
                // Set before animating so that clicks during the roughly 2.6 s cycle are ignored:
                // 300 ms in, a 2000 ms wait, then 300 ms out. FadeOutRunnable clears it.
                isLoadingShowed.element = true
                val reference = activity.loadingTextReference
                if (reference != null) {
                    // The activity holds the view only weakly, so get() can return null once the
                    // auth page view is released; then no animation runs.
                    val layout = reference.get()
                    if (layout != null) {
                        // Animate appearance
                        layout.alpha = 0f
                        // Starts 10 dp above its resting place and fully transparent, so the
                        // animation below slides it down into place while fading it in.
                        layout.translationY = -10f.dp
                        layout.animate()
                            .translationY(0f)
                            .alpha(1f)
                            .setDuration(300)
                            .withEndAction(
                                FadeInRunnable(
                                    layout,
                                    isLoadingShowed
                                )
                            )
                            .start()
                    }
                }
            }
        } else if ("" == code) {
            try {
                val jsonObject = JSONObject(jsonString)
                activity.isChecked = jsonObject.getBoolean("isChecked")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
