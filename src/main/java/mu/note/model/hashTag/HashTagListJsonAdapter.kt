/*
 * Reads and writes HashTagList as a JSON object whose "hashtags" key holds an array, parsed
 * element by element through the HashTag adapter obtained from Moshi. The key is required on input
 * and always written on output.
 */
package mu.note.model.hashTag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for HashTagList.
 * Handles conversion between JSON and HashTagList objects.
 */
class HashTagListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HashTagList>() {
    
    private val options = JsonReader.Options.of("hashtags")
    /**
     * Parameterized as List<HashTag>, so the Moshi instance must be able to supply an adapter for
     * the HashTag elements.
     */
    private val listOfHashTagAdapter = moshi.adapter<List<HashTag>>(
        Types.newParameterizedType(List::class.java, HashTag::class.java),
        emptySet(),
        "hashTagList"
    )

    override fun fromJson(reader: JsonReader): HashTagList {
        var hashTagList: List<HashTag>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hashTagList = listOfHashTagAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hashTagList", "hashtags", reader)
                }
                -1 -> {
                    // Any other key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key throws here, and an explicit null already threw inside the loop, so an
        // empty array is the only accepted way to carry no tags.
        return HashTagList(hashTagList = hashTagList ?: throw Util.missingProperty("hashTagList", "hashtags", reader))
    }

    override fun toJson(writer: JsonWriter, value_: HashTagList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hashtags")
        listOfHashTagAdapter.toJson(writer, value_.hashTagList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HashTagList)"
}
