/*
 * Wraps one of several screens as a no-argument function whose behaviour is chosen by kind. The
 * target's runtime type must match the kind, or the cast throws ClassCastException.
 */
package com.quasalor.listening.fragment

import android.content.Intent
import com.quasalor.http.bean.MinoMexRequestBean
import com.lorvato.renviro.module.details.DetailsActivity
import com.lorvato.renviro.module.learning.dialog.NewMeaningDialog
import com.lorvato.renviro.module.login.activity.UVerifyLoginActivity
import com.lorvato.renviro.module.login.activity.WeChatLoginActivity

internal class ArgumentSupplier(
    val target:Any,
    val kind:Int
): () -> Any {
    override fun invoke(): Any {
        when(kind){
            0->{
                // A missing bundle or key gives an empty string rather than null.
                return (target as ListeningClassification3ContentsFragment).arguments?.getString("c1")?: ""
            }
            1->{
                return (target as DetailsActivity).intent.getStringExtra("dataSourceUUID")?: ""
            }
            2->{
                val context = target as WeChatLoginActivity
                val intent = Intent(context, UVerifyLoginActivity::class.java)
                intent.putExtra("type", UVerifyLoginActivity.Type.CLOSE_MODE)
                context.startActivity(intent)
            }
            else->{
                return (target as NewMeaningDialog).requireArguments().getSerializable("bean") as MinoMexRequestBean.Meanings.Meaning
            }
        }
        // Only kind 2 reaches this line, after starting the activity, so its result is Unit.
        return Unit
    }
}
