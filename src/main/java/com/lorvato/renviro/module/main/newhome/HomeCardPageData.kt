/*
 * Immutable data class bundling four figures, with equals, hashCode and copy generated
 * automatically.
 */
package com.lorvato.renviro.module.main.newhome

data class HomeCardPageData(
    val bookTaskDonePercent:String,
    val learnedDay:Int,
    val remainingDate:Int,
    val todayLearnTaskPercent:Int
)
