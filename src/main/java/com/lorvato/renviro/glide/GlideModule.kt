package com.lorvato.renviro.glide

import com.bumptech.glide.module.AppGlideModule

/**
 *描述：全局注解模块
 */
@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {

}
