/*
 * Makes a property qualified with JsonStringify travel as a JSON string whose content is the
 * value's own JSON. The factory returns null for any other annotations, so Moshi moves on to its
 * other adapters.
 */
package mu.note.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/** A value written as a string of its JSON, by the adapter of its runtime class (see [JsonString]). */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class JsonStringify {
    companion object {
        val FACTORY = JsonAdapter.Factory { type, annotations, moshi ->
            if (Types.nextAnnotations(annotations, JsonStringify::class.java) == null) return@Factory null
            object : JsonAdapter<Any>() {
                /**
                 * Reading parses the string's content with the adapter of the declared type.
                 */
                override fun fromJson(reader: JsonReader): Any? =
                    reader.nextString().let { moshi.adapter<Any>(type).fromJson(it) }

                override fun toJson(writer: JsonWriter, value: Any?) {
                    // Writing uses the value's runtime class, not the declared type, and a null
                    // value is written as null.
                    writer.value(value?.let { moshi.adapter<Any>(it.javaClass).toJson(it) })
                }
            }
        }
    }
}
