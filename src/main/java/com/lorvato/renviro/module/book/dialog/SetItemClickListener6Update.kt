package com.lorvato.renviro.module.book.dialog

class SetItemClickListener6Update(private val dialog: PlanSheetDialog, private val index: Int) {
    suspend operator fun invoke(){
        // Saved before the refresh calls below, so they run after intervalBeforeReview5 changes.
        dialog.bookAlgorithmTable().intervalBeforeReview5 = index.toInt()//将数值索引保存到单词书算法中。
        dialog.updateDesc()//更新描述文本。
        dialog.setSelectorData(dialog.wordsPerDay)//设置选择器数据。
    }
}
