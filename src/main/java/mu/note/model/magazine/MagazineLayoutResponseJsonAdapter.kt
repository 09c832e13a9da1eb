/*
 * Reads and writes the JSON object that holds a magazine layout under the name magazine_layout.
 * That value is handed to Moshi's MagazineLayout adapter.
 */
package mu.note.model.magazine

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [MagazineLayoutResponse].
 */
@StabilityInferred(parameters = 0)
class MagazineLayoutResponseJsonAdapter (
    moshi: Moshi
) : JsonAdapter<MagazineLayoutResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "magazine_layout",
    )
    private val nullableMagazineLayoutAdapter: JsonAdapter<MagazineLayout?> = moshi.adapter(
        MagazineLayout::class.java,
        emptySet(),
        "layout",
    )

    /**
     * A missing or null magazine_layout leaves layout null. Other names are skipped, and a
     * repeated name keeps its last value.
     */
    override fun fromJson(reader: JsonReader): MagazineLayoutResponse {
        var layout: MagazineLayout? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or it would be read as the next name.
                    reader.skipValue()
                }

                0 -> layout = nullableMagazineLayoutAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MagazineLayoutResponse(
            layout = layout,
        )
    }

    override fun toJson(writer: JsonWriter, value: MagazineLayoutResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("magazine_layout")
        nullableMagazineLayoutAdapter.toJson(writer, value.layout)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 characters of prefix, 22 of "MagazineLayoutResponse" and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MagazineLayoutResponse").append(')')
    }
}
