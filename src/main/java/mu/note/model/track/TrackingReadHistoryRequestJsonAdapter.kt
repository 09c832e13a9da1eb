/*
 * Reads and writes the outer tracking request object, whose only known key is data; the Data
 * adapter obtained from Moshi handles the inner object.
 */
package mu.note.model.track

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TrackingReadHistoryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingReadHistoryRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data"
    )
    private val nullableDataAdapter: JsonAdapter<TrackingReadHistoryRequest.Data?> = moshi.adapter(TrackingReadHistoryRequest.Data::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): TrackingReadHistoryRequest {
        var data: TrackingReadHistoryRequest.Data? = null
        // Records whether the key appeared at all, so an absent data key leaves the new instance's
        // default untouched, while an explicit null is assigned.
        var isDataSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    isDataSet = true
                }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Any other key is skipped along with its value, so extra fields do not make the
                // read fail.
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    return TrackingReadHistoryRequest().also {
        if (isDataSet) {
            it.data = data
        }
    }
    }

    override fun toJson(writer: JsonWriter, value_: TrackingReadHistoryRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // The data key is written even when the field is null; what appears after it then depends
        // on the Data adapter that Moshi returned.
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("TrackingReadHistoryRequest").append(')')
    }
}
