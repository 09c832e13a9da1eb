/*
 * Converts ContinuousPostCountsData to and from a JSON object with the keys "count" and
 * "end_time", passing each value to a Moshi adapter for Int or String. fromJson fills two nullable
 * locals while it walks the object's keys, then builds the data class. Missing keys, JSON nulls
 * and unknown keys never fail; the matching field just stays null.
 */
package mu.note.model.badges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContinuousPostCountsDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContinuousPostCountsData>() {
    /**
     * Indices 0 and 1 of these names are the branches in fromJson, so reordering them would swap
     * which field each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count",
        "end_time",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "count")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "endTime")

    override fun fromJson(reader: JsonReader): ContinuousPostCountsData {
        var count: Int? = null
        var endTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both fields are nullable, so neither branch rejects a null result, and a key
                // given twice keeps its last value.
                0 -> count = nullableIntAdapter.fromJson(reader)
                1 -> endTime = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {} builds ContinuousPostCountsData(null, null) instead of failing.
        return ContinuousPostCountsData(
            count = count,
            endTime = endTime,
        )
    }

    /**
     * Both keys are always written, even when the field is null, so a round trip keeps the same
     * keys.
     */
    override fun toJson(writer: JsonWriter, value_: ContinuousPostCountsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("end_time")
        nullableStringAdapter.toJson(writer, value_.endTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("ContinuousPostCountsData").append(')')
        }
}
