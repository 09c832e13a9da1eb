/*
 * Reads and writes HashTagContainer as a JSON object with a single "hashtag" key, handing the
 * nested value to the HashTag adapter taken from the Moshi instance. Reading rejects both a
 * missing key and an explicit null, and writing always emits the key.
 */
package mu.note.model.hashTag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for HashTagContainer.
 * Handles conversion between JSON and HashTagContainer objects.
 */
class HashTagContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HashTagContainer>() {
    
    /**
     * In selectName results, index 0 maps to "hashtag" and -1 means any other name.
     */
    private val options = JsonReader.Options.of("hashtag")
    private val hashTagAdapter = moshi.adapter<HashTag>(HashTag::class.java, emptySet(), "hashTag")

    override fun fromJson(reader: JsonReader): HashTagContainer {
        var hashTag: HashTag? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hashTag = hashTagAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hashTag", "hashtag", reader)
                }
                -1 -> {
                    // Unknown keys are discarded together with their whole values, so the reader
                    // stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached only when the key never appeared, because an explicit null already threw inside
        // the loop.
        if (hashTag == null) {
            throw Util.missingProperty("hashTag", "hashtag", reader)
        }

        return HashTagContainer(hashTag = hashTag)
    }

    override fun toJson(writer: JsonWriter, value_: HashTagContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hashtag")
        hashTagAdapter.toJson(writer, value_.hashTag)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HashTagContainer)"
}
