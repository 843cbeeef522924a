/*
 * Turns a Retrofit response body into a typed object. If the JSON has an "encrypted" key, its
 * "data" string is Base64-decoded, AES/CBC decrypted and parsed. Otherwise the body itself is
 * parsed with the same Gson adapter.
 */
package app.network

import app.log2.Logger
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import java.io.StringReader
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

// AES 密钥与向量（占位）
private const val AES_KEY = "YOUR_AES_KEY"
private const val AES_IV = "YOUR_AES_IV"

class DecryptingResponseConverter<T>(
    val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    /**
     * The body is read whole into one string, which consumes it. Parse, Base64 and cipher
     * exceptions propagate to Retrofit; only OutOfMemoryError is caught, and it is rethrown with
     * the body length.
     */
    override fun convert(value: ResponseBody): T {

        //【解密】【通用解密】数据解密算法
        val valueContent  = value.string()
        try {
            val jsonObject = JSONObject(valueContent)
            //数据已加密
            val decodedData  = if (jsonObject.has("encrypted") ){
                //原始加密数据
                val encryptedDataBase64:String = jsonObject.getString("data")
                // Key and IV are the UTF-8 bytes of the constants. AES needs a 16, 24 or 32 byte
                // key and CBC a 16 byte IV, or init throws.
                val keyBytes  = (AES_KEY).toByteArray(Charsets.UTF_8)
                val keySpec   = SecretKeySpec(keyBytes, "AES")
                val ivBytes   = (AES_IV).toByteArray(Charsets.UTF_8)
                val ivSpec    = IvParameterSpec(ivBytes)
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
                val decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedDataBase64))
                //原始解密数据
                val decryptedData  = String(decryptedBytes, Charsets.UTF_8)
                Logger.logDebug("decrypt: $decryptedData")
               adapter.read(JsonReader(StringReader(decryptedData)))
            }
            else{
                adapter.read(JsonReader(StringReader(valueContent)))
            }
            return decodedData
        } catch ( e: OutOfMemoryError ) {
            throw OutOfMemoryError("valueSize: ${valueContent.length} ${e?.message}")
        }
    }
}
