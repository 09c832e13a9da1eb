/*
 * Reads and writes the inner data object, which holds a kind string and a params object; the Param
 * adapter obtained from Moshi handles params. Both keys are required when reading: an explicit
 * null fails at that key, and a missing key fails after the object closes. Writing always emits
 * kind first, then params.
 */
package mu.note.model.track

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackingReadHistoryRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingReadHistoryRequest.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "kind", "params"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "kind")
    private val paramAdapter: JsonAdapter<TrackingReadHistoryRequest.Param> = moshi.adapter(TrackingReadHistoryRequest.Param::class.java, emptySet(), "params")

    override fun fromJson(reader: JsonReader): TrackingReadHistoryRequest.Data {
        var kind: String? = null
        var params: TrackingReadHistoryRequest.Param? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, it is read again and the later value replaces the earlier one.
                0 -> {
                    kind = stringAdapter.fromJson(reader)
                    // An explicit JSON null for kind throws here instead of reaching the non-null
                    // constructor parameter.
                    if (kind == null) {
                        throw Util.unexpectedNull("kind", "kind", reader)
                    }
                }
                1 -> {
                    params = paramAdapter.fromJson(reader)
                    if (params == null) {
                        throw Util.unexpectedNull("params", "params", reader)
                    }
                }
            -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are skipped, so extra fields are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If kind or params is still null here, that key never appeared, and a missing-property
        // error is thrown.
        return TrackingReadHistoryRequest.Data(
            kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
            params = params ?: throw Util.missingProperty("params", "params", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrackingReadHistoryRequest.Data?) {
        // Null values are rejected; a caller that needs null support must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kind")
        stringAdapter.toJson(writer, value_.kind)
        writer.name("params")
        paramAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("TrackingReadHistoryRequest.Data").append(')')
    }
}
