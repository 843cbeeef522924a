/*
 * Binds the custom views of the one-key login auth page after the SDK creates them. It hands the
 * activity a weak reference to the loading text, which AuthControlClickListener later animates. It
 * also uses the activity's argsType to pick which exit control is visible. Both exit controls get
 * click listeners built with the activity.
 */
package com.lorvato.renviro.module.login.activity

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.lorvato.renviro.R
import com.lorvato.renviro.module.learningnew.fragment.FragmentClickListener
import com.lorvato.renviro.module.learningnew.fragment.FragmentClickListener2
import java.lang.ref.WeakReference

class AuthViewDelegate(private val activity: UVerifyLoginActivity) : UMAbstractPnsViewDelegate() {
    override fun onViewCreated(view: View) {
        val loadingTextView = view.findViewById<View>(R.id.one_key_login_loading_text)
        // Held weakly, so the activity does not keep the auth page's view alive after the page is
        // gone.
        activity.loadingTextReference = WeakReference(loadingTextView)
        val container = view.findViewById<RelativeLayout>(R.id.bg_phone)
        val closeViewBtn = view.findViewById<View>(R.id.close_view)
        val otherTextView = view.findViewById<TextView>(R.id.tv_other)
        // SKIP_MODE shows only the "other" text and CLOSE_MODE shows only the close button. For
        // any other value, neither visibility is changed here.
        when (activity.argsType.value) {
            UVerifyLoginActivity.Type.SKIP_MODE -> {
                closeViewBtn.visibility = View.GONE
                otherTextView.visibility = View.VISIBLE
            }
            UVerifyLoginActivity.Type.CLOSE_MODE -> {
                closeViewBtn.visibility = View.VISIBLE
                otherTextView.visibility = View.GONE
            }
        }

        otherTextView.setOnClickListener(FragmentClickListener(activity, 1))
        closeViewBtn.setOnClickListener(FragmentClickListener2(activity, 1))
    }
}
