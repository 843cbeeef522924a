/*
 * Takes a resolved voice url and, only if it starts with http, downloads the word's voice for the
 * given type on an IO coroutine. It does not wait for the download.
 */
package com.lorvato.renviro.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreloadUrlHandler(
    private val type: Int,
    private val word: String
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val url = value as String
        if (url.startsWith("http")) {
            CoroutineScope(Dispatchers.IO).launch {
                DictVoiceManager.downloadWordVoice(url, type, word)
            }
        }
        return Unit
    }
}
