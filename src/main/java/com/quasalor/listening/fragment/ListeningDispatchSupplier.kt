/*
 * Dispatches on kind. Kind 0 reloads the fragment's content, kind 1 plays the details word's
 * audio, and any other kind returns the dialog's "list" argument. Only that last branch returns
 * something other than Unit.
 */
package com.quasalor.listening.fragment

import com.quasalor.http.bean.MinoMexRequestBean
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.module.details.DetailsActivity
import com.lorvato.renviro.module.learning.dialog.NewMeaningDialog

internal class ListeningDispatchSupplier(
    private val target: Any,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> (target as ListeningClassification3ContentsFragment).loadData(false)
            1 -> DictVoiceManager.playWord((target as DetailsActivity).word, DictVoiceManager.getAudioPlayType(), null)
            else -> return (target as NewMeaningDialog).requireArguments()
                .getSerializable("list") as List<MinoMexRequestBean.Meanings>
        }
        return Unit
    }
}
