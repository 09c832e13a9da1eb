/*
 * Converts ErrorTextDataResponse to and from a JSON object with one "data" key, using Moshi.
 * fromJson skips unknown keys and uses a bit mask to record whether "data" appeared. The mask then
 * picks either the plain constructor or Kotlin's default-argument constructor, which is looked up
 * once by reflection and cached. toJson writes the key back and throws on a null value.
 */
package mu.note.model.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorTextDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorTextDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "data",
        )

    @Volatile
    private var constructorRef: Constructor<ErrorTextDataResponse>? = null

    override fun fromJson(reader: JsonReader): ErrorTextDataResponse {
        var data: String? = null
        // Bits still set mark parameters that should fall back to their defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null counts as
                    // supplied rather than defaulted.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // For example, {"data":"x"} leaves mask at -2 and builds the object directly, while {}
        // keeps -1 and takes the reflective path.
        if (mask == 0xfffffffe.toInt()) {
            return ErrorTextDataResponse(data)
        } else {
            val localConstructor: Constructor<ErrorTextDataResponse> =
                this.constructorRef ?: ErrorTextDataResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask marks which parameters take their defaults, and null fills the marker slot.
            return localConstructor.newInstance(
                data,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ErrorTextDataResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableStringAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(ErrorTextDataResponse)")
    }
}
