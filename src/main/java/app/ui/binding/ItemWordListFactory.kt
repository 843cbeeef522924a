/*
 * Inflates an ItemWordListBinding with the parent's layout params without attaching it; the caller
 * attaches it.
 */
package app.ui.binding

import android.view.ViewGroup
import app.view.inflater
import com.lorvato.renviro.databinding.ItemWordListBinding

class ItemWordListFactory : (ViewGroup) -> ItemWordListBinding {
    override fun invoke(p1: ViewGroup): ItemWordListBinding {
        return ItemWordListBinding.inflate(p1.inflater,p1,false)
    }
}
