package com.alnezo.alipay.bean

/**
 * Alipay's answer string, "resultStatus={9000};memo={...};result={...}", split into its three
 * parts; a part that is absent is empty.
 */
class PayResult(raw: String?) {
    var resultStatus: String = ""
    var memo: String = ""
    var result: String = ""

    init {
        raw.orEmpty().split(";").forEach { part ->
            val key = part.substringBefore("=").trim()
            val value = part.substringAfter("=", "").trim().removePrefix("{").removeSuffix("}")
            when (key) {
                "resultStatus" -> resultStatus = value
                "memo" -> memo = value
                "result" -> result = value
            }
        }
    }

    override fun toString() = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
