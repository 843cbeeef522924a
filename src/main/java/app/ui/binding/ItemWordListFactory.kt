package app.ui.binding

import android.view.ViewGroup
import app.view.getInflater
import com.lorvato.renviro.databinding.ItemWordListBinding

class ItemWordListFactory : (ViewGroup) -> ItemWordListBinding {
    override fun invoke(p1: ViewGroup): ItemWordListBinding {
        return ItemWordListBinding.inflate(p1.getInflater(),p1,false)
    }
}
