package com.lorvato.renviro.module.book.dialog

class SetItemClickListener5Update(private val dialog: PlanSheetDialog, private val index: Int){
    suspend operator fun invoke() {
        // Saved before the refresh calls below, so they run after intervalBeforeReview4 changes.
        dialog.bookAlgorithmTable().intervalBeforeReview4 = index.toInt()//将数值索引保存到单词书算法中。
        dialog.updateDesc()//更新描述文本。
        dialog.setSelectorData(dialog.wordsPerDay)//设置选择器数据。
    }
}
