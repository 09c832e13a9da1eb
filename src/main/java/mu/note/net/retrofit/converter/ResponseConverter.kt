/*
 * Steps aside for service methods annotated with NonJson by returning null, so that Retrofit tries
 * later converter factories. Otherwise it passes each body unchanged to the next converter
 * registered after this one.
 */
package mu.note.net.retrofit.converter

import mu.note.net.NonJson
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 지정 메시지를 변환하는 클래스
 */
class ResponseConverter : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        for(annotation in annotations) {
            if(annotation is NonJson) return null
        }

        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)

        return Converter<ResponseBody, Any> { body ->
            delegate.convert(body)
        }
    }
}
