package mu.note.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/** A String that holds JSON text: read as it stands, written into the document as JSON, not as a string. */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class JsonString {
    object ADAPTER {
        /**
         * Input must be a JSON string, whose text is returned without being parsed.
         */
        @FromJson
        @JsonString
        fun fromJson(json: String): String = json

        @ToJson
        fun toJson(writer: JsonWriter, @JsonString json: String) {
            // The text goes into the output unchecked, so it must already be valid JSON.
            writer.valueSink().use { it.writeUtf8(json) }
        }
    }
}
