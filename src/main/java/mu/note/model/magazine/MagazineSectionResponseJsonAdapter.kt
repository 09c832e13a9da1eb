/*
 * Converts a MagazineSectionResponse to and from a JSON object with a single "section" field. The
 * section's own fields are handled by whatever adapter the supplied Moshi returns for
 * MagazineSection. Reading walks every key, keeps only "section" and discards the rest. Writing
 * always emits the "section" name, even when its value is null.
 */
package mu.note.model.magazine

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class MagazineSectionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagazineSectionResponse>() {
    /**
     * selectName returns the index into this list, so "section" is 0, which the when branch in
     * fromJson depends on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("section")

    private val nullableMagazineSectionAdapter: JsonAdapter<MagazineSection?> =
        moshi.adapter(MagazineSection::class.java, emptySet(), "section")

    override fun toString(): String = "GeneratedJsonAdapter(${"MagazineSectionResponse"})"

    override fun fromJson(reader: JsonReader): MagazineSectionResponse {
        var section: MagazineSection? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "section" appears more than once, the last occurrence wins. A missing key
                // leaves section null.
                0 -> section = nullableMagazineSectionAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key's name and value are both consumed so the reader stays
                    // positioned at the next key or the object end.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MagazineSectionResponse(
            section = section,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MagazineSectionResponse?,
    ) {
        if (value_ == null) {
            // A null response object is rejected here rather than written as JSON null. Callers
            // that need null output must wrap this adapter with nullSafe().
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()

        writer.name("section")

        nullableMagazineSectionAdapter.toJson(writer, value_.section)

        writer.endObject()
    }
}
