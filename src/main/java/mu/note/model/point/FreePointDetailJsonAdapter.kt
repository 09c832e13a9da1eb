/*
 * Converts FreePointDetail to and from JSON with Moshi, matching keys through a fixed options
 * table and handing values to an Int adapter and a nullable String adapter, both built once per
 * adapter instance. Reading fills local holders and then checks that point was seen before
 * building the object. Writing always emits both keys, even when the date is null.
 */
package mu.note.model.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FreePointDetailJsonAdapter(moshi: Moshi) : JsonAdapter<FreePointDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("point", "expiration_date")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "point")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "expirationDate")

    override fun fromJson(reader: JsonReader): FreePointDetail {
        var point: Int? = null
        // Holds the expiration_date value and may stay null, since an absent or null date is
        // accepted.
        var _name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index into options (0 for point, 1 for expiration_date) or -1
            // for any other key.
            when (reader.selectName(options)) {
                0 -> point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point",
                reader)
                1 -> _name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FreePointDetail(
            point = point ?: throw Util.missingProperty("point", "point", reader),
            expirationDate = _name
        )
    }

    override fun toJson(writer: JsonWriter, value_: FreePointDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point")
        intAdapter.toJson(writer, value_.point)
        writer.name("expiration_date")
        nullableStringAdapter.toJson(writer, value_.expirationDate)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the
     * closing paren.
     */
    override fun toString(): String = buildString (37) {
        append("GeneratedJsonAdapter(").append("FreePointDetail").append(')')
    }
}
