/*
 * Supplies the meaning list stored as the serializable "list" argument of the given dialog;
 * requireArguments throws when there are none.
 */
package learning

import com.quasalor.http.bean.MinoMexRequestBean
import com.lorvato.renviro.module.learning.dialog.NewMeaningDialog

class MeaningListProvider(private val dialog: NewMeaningDialog) :
    () -> List<MinoMexRequestBean.Meanings.Meaning> {
    override fun invoke(): List<MinoMexRequestBean.Meanings.Meaning> {
        return dialog.requireArguments().getSerializable("list") as List<MinoMexRequestBean.Meanings.Meaning>
    }
}
