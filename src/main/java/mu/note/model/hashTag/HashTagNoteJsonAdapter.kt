/*
 * Maps HashTagNote to a JSON object with "id", "hashtag" and "created_at" keys, reading each into
 * a local variable before constructing the immutable data class. Only "hashtag" is required. "id"
 * and "created_at" become null whether they are absent or explicitly null, while a missing or null
 * "hashtag" throws. Writing always emits all three keys in that order.
 */
package mu.note.model.hashTag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for HashTagNote.
 * Handles conversion between JSON and HashTagNote objects.
 */
class HashTagNoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HashTagNote>() {
    
    private val options = JsonReader.Options.of("id", "hashtag", "created_at")
    /**
     * Uses the boxed Integer class so that a JSON null can be represented as a Kotlin null.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")
    private val hashTagAdapter = moshi.adapter<HashTag>(HashTag::class.java, emptySet(), "hashTag")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "createdAt")

    override fun fromJson(reader: JsonReader): HashTagNote {
        var id: Int? = null
        var hashTag: HashTag? = null
        var createdAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No presence flag is kept here, because the constructor has no default values to
                // preserve, so null and absent end up the same.
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> {
                    hashTag = hashTagAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hashTag", "hashtag", reader)
                }
                2 -> createdAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are discarded with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The missingProperty check runs after endObject, so the whole object is consumed before
        // the read fails.
        return HashTagNote(
            id = id,
            hashTag = hashTag ?: throw Util.missingProperty("hashTag", "hashtag", reader),
            createdAt = createdAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: HashTagNote?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("hashtag")
        hashTagAdapter.toJson(writer, value_.hashTag)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HashTagNote)"
}
