/*
 * Claims every Retrofit response type, never returning null, and reads each body with a
 * DecryptingResponseConverter that wraps the Gson adapter for the declared type.
 */
package app.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 自定义解密转换器工厂
 * @param gson Gson对象
 */
class DecryptingConverterFactory( val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return DecryptingResponseConverter(adapter)
    }
}
