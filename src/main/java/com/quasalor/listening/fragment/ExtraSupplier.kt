/*
 * No-argument function that, by kind, reads a value from the target's arguments or intent. For
 * kind 3 it instead starts the code-login activity in close mode and yields Unit. Each kind needs
 * a target of the matching runtime type, otherwise the cast throws.
 */
package com.quasalor.listening.fragment

import android.content.Intent
import com.quasalor.db.cmmon.table.RoomWordTable
import com.lorvato.renviro.module.details.DetailsActivity
import com.lorvato.renviro.module.learning.dialog.NewMeaningDialog
import com.lorvato.renviro.module.learningnew.fragment.NewFragmentSpeller
import com.lorvato.renviro.module.login.activity.CodeLoginActivity
import com.lorvato.renviro.module.login.activity.WeChatLoginActivity

internal class ExtraSupplier(
    val target:Any,
    val kind:Int
): () -> Any {
    override fun invoke(): Any {
        when(kind){
            0->{
                return (target as ListeningClassification3ContentsFragment).arguments?.getString("c2")?: ""
            }
            1->{
                return (target as DetailsActivity).intent.getStringExtra("bookId")?: ""
            }
            2->{
                // The safe cast turns both a missing bundle and a value of another type into null,
                // which then throws IllegalStateException.
                return (target as NewFragmentSpeller).arguments?.getSerializable("word") as? RoomWordTable?: throw IllegalStateException("缺少word")
            }
            3->{
                val context = target as WeChatLoginActivity
                val intent = Intent(context, CodeLoginActivity::class.java)
                intent.putExtra("type", CodeLoginActivity.Type.CODE_LOGIN)
                intent.putExtra("mode", CodeLoginActivity.Mode.CLOSE)
                context.startActivity(intent)
            }
            else->{
                // requireArguments throws when the dialog has no arguments, while a missing key
                // throws IllegalStateException instead.
                return (target as NewMeaningDialog).requireArguments().getString("word")?: throw IllegalStateException("缺少word")
            }
        }
        return Unit
    }
}
