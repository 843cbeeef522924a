package com.lorvato.renviro.sdk.ad

/**
 * @DisableSplashAD可以使某个Activity下不展示开屏AD
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DisableSplashAD
