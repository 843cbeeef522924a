/*
 * No-argument action chosen by kind: reload the category fragment's data as a non-refresh load,
 * invoke the target as a function, or open the feedback screen from the help fragment.
 */
package com.quasalor.listening.fragment

import android.content.Intent
import com.lorvato.renviro.module.setting.activity.FeedbackActivity
import com.lorvato.renviro.module.setting.fragments.HelpFragment

internal class FragmentActionRunnable(
    val target:Any,
    val kind:Int
): () -> Unit {
    override fun invoke() {
        when(kind){
            0->{
                (target as ListeningCategoryContentsFragment).loadData(false)
            }
            1->{
                (target as () -> Any?)()
            }
            else->{
                val context = (target as HelpFragment).requireContext()
                val intent = Intent(context, FeedbackActivity::class.java)
                intent.putExtra("type", 0)
                context.startActivity(intent)
            }
        }
    }
}
