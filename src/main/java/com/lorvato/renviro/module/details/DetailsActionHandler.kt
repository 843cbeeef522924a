/*
 * One callback class whose behaviour is chosen by type. Code 0 treats owner as FragmentNewDetails
 * and value as a tab title; any other code treats owner as VipOpenSheetActivity and value as a
 * product. If owner or value does not match the code, a cast throws ClassCastException.
 */
package com.lorvato.renviro.module.details

import com.quasalor.http.bean.member.ProductBean
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.module.vip.VipOpenSheetActivity

class DetailsActionHandler(
    private val owner: Any,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (type) {
            0 -> {
                val title = value as String
                val self = owner as FragmentNewDetails

                // A title missing from minoMexTabs gives -1, which falls back to 0; with tabs [a,
                // b, c], title c stores 2.
                val index = self.viewModel.minoMexTabs.indexOf(title).takeIf { it != -1 } ?: 0
                val storage = MMKV.mmkvWithID("details_page_storage")
                storage.encode("exam_focus_select_index", index)
                self.viewModel.loadMinoMexData(self.itemData.word, title, self.bookId)
            }
            else -> {
                val product = value as ProductBean.Product
                val self = owner as VipOpenSheetActivity
                val binding = self.binding
                // Shows a fixed payment-confirmation text when the product has no btText.
                binding.messageText.text = product.btText ?: "确认协议并支付"
            }
        }
    }
}
