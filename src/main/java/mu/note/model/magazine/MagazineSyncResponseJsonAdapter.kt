/*
 * Converts a MagazineSyncResponse to and from a JSON object with a single "status" string field.
 * fromJson reads every key, keeps only "status" and skips anything else, so extra fields do not
 * cause failures. toJson always writes "status", emitting JSON null when the value is null. The
 * string adapter comes from the supplied Moshi.
 */
package mu.note.model.magazine

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class MagazineSyncResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagazineSyncResponse>() {
    /**
     * selectName returns 0 for "status" and -1 for any other key; the when branches below rely on
     * this.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(${"MagazineSyncResponse"})"

    override fun fromJson(reader: JsonReader): MagazineSyncResponse {
        var status: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "status" key overwrites the earlier value. An absent key leaves
                // status null, which makes isSuccess false.
                0 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned for the next
                    // hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MagazineSyncResponse(
            status = status,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MagazineSyncResponse?,
    ) {
        if (value_ == null) {
            // Passing null for the whole object throws; nullSafe() is the way to allow it.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()

        writer.name("status")

        nullableStringAdapter.toJson(writer, value_.status)

        writer.endObject()
    }
}
