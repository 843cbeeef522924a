/*
 * Takes a DictVoiceBean and stores its url under the word in DictVoiceManager's first or second
 * builtin path map, depending on type. It then hands the url to onLoaded; other types do nothing.
 */
package com.lorvato.renviro.manager

import com.quasalor.http.bean.DictVoiceBean

class DictVoiceUrlCacher(
    private val type: Int,
    private val word: String,
    private val onLoaded: (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val path = (value as DictVoiceBean).url
        when (type) {
            1 -> {
                DictVoiceManager.builtinPaths1[word] = path
                onLoaded.invoke(path!!)
            }

            2 -> {
                DictVoiceManager.builtinPaths2[word] = path
                onLoaded.invoke(path!!)
            }
        }
        return Unit
    }
}
