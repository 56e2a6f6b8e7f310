/*
 * Wraps Retrofit's own Moshi converter factory and forwards both conversions to it unchanged. Any
 * type the given Moshi can adapt can therefore be used as a request or response body.
 */
package converter

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads and writes the API's bodies as JSON with the given Moshi.
 */
class MoshiConverterFactory(moshi: Moshi) : Converter.Factory() {
    /**
     * Built once for each instance, and every converter lookup goes through it.
     */
    private val moshiFactory = retrofit2.converter.moshi.MoshiConverterFactory.create(moshi)

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        moshiFactory.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = moshiFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
