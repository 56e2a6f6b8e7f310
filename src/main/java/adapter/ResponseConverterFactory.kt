/*
 * Passes every return type Retrofit asks about straight to a stock RxJava 3 call adapter factory,
 * so this class adds no adapting of its own.
 */
package adapter

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Lets the API's `…Call` methods return RxJava 3 `Observable<Response<…>>`.
 */
class ResponseConverterFactory : CallAdapter.Factory() {
    private val rxJava = RxJava3CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        rxJava.get(returnType, annotations, retrofit)
}
