/*
 * Reads a required string field and turns the literal text "null" into Kotlin null; a missing key
 * throws JSONException from getString.
 */
package json

import org.json.JSONException
import org.json.JSONObject

object JsonUtils {

    /**
     * 解析可能为null的string
     */
    @Throws(JSONException::class)
    fun optNullableString(name: String, json: JSONObject): String? {
        val string = json.getString(name)
        return if (string == "null") null else string
    }

}
