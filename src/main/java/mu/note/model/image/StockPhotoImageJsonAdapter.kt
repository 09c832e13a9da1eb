/*
 * Converts a StockPhotoImage to and from a JSON object whose only member is an optional "id"
 * number, which Moshi's Long adapter reads and writes. fromJson matches each name by its index in
 * options, skips any other name, and still builds the object when "id" is absent, leaving it null.
 * toJson writes the "id" name for every non-null StockPhotoImage.
 */
package mu.note.model.image

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StockPhotoImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<mu.note.model.image.StockPhotoImage>() {
    /**
     * Index positions here must line up with the when branches in fromJson, where "id" is branch
     * 0.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "id",
    )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StockPhotoImage").append(')')
    }

    override fun fromJson(reader: JsonReader): mu.note.model.image.StockPhotoImage {
        var _id: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "id" key is not rejected; the last value read replaces any earlier
                // one.
                0 -> _id = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // the reader lands on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return mu.note.model.image.StockPhotoImage(
            id = _id,
        )
    }

    override fun toJson(writer: JsonWriter, value_: mu.note.model.image.StockPhotoImage?) {
        if (value_ == null) {
            // A null StockPhotoImage is refused here, so callers must wrap the adapter with
            // nullSafe to emit JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
