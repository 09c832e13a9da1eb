/*
 * Reads and writes PickupMagazine as an object whose only member is magazine, delegating the
 * nested value to the Magazine adapter Moshi provides.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import mu.note.model.magazine.Magazine

class PickupMagazineJsonAdapter(moshi: Moshi) : JsonAdapter<PickupMagazine>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("magazine")

    /**
     * Nullable Magazine, so a JSON null or missing magazine leaves the property null, and
     * PickupContentModel.generate then leaves the magazine out of the pickup row.
     */
    private val nullableMagazineAdapter: JsonAdapter<Magazine?> =
            moshi.adapter(Magazine::class.java, emptySet(), "magazine")

    override fun fromJson(reader: JsonReader): PickupMagazine {
        var magazine: Magazine? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> magazine = nullableMagazineAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} is accepted and gives PickupMagazine(magazine = null).
        return PickupMagazine(
                magazine = magazine
        )
    }

    override fun toJson(writer: JsonWriter, value_: PickupMagazine?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("magazine")
        nullableMagazineAdapter.toJson(writer, value_.magazine)
        writer.endObject()
    }

    /**
     * 36 is 21 for the prefix, 14 for PickupMagazine and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PickupMagazine").append(')')
    }
}
