/*
 * Reads and writes UploadImageResponse as a JSON object with "id", "image_id", "url" and "key".
 * fromJson matches each name to its index in options, parses "id" as a Long and the other three
 * with one shared String adapter, skips unknown names and leaves any missing key null. toJson
 * writes the four names in the fixed order id, image_id, url, key.
 */
package mu.note.model.image

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UploadImageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<mu.note.model.image.UploadImageResponse>() {
    /**
     * Indices 0 to 3 here are the when branches in fromJson, so inserting or reordering a name
     * shifts every branch after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "image_id", "url", "key")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "id",
    )

    /**
     * One String adapter serves imageId, url and key; "imageId" is only the property label passed
     * to Moshi.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "imageId",
    )

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UploadImageResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): mu.note.model.image.UploadImageResponse {
        var _id: Long? = null
        var _imageId: String? = null
        var _url: String? = null
        var _key: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"id":5,"url":"u","extra":[1]} yields id 5 and url "u", leaves
                // imageId and key null, and skips "extra".
                0 -> _id = nullableLongAdapter.fromJson(reader)
                1 -> _imageId = nullableStringAdapter.fromJson(reader)
                2 -> _url = nullableStringAdapter.fromJson(reader)
                3 -> _key = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject succeeds only because every member, known or not, was consumed in the loop.
        reader.endObject()
        return mu.note.model.image.UploadImageResponse(
            id = _id,
            imageId = _imageId,
            url = _url,
            key = _key,
        )
    }

    override fun toJson(writer: JsonWriter, value_: mu.note.model.image.UploadImageResponse?) {
        // A null response is refused, so nullSafe is needed to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("image_id")
        nullableStringAdapter.toJson(writer, value_.imageId)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
