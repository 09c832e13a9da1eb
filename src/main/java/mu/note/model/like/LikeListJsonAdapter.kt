/*
 * Reads and writes LikeList as an object with one likes array. fromJson accepts a missing or null
 * array and leaves likeList null; an empty object {} yields that result. Unknown names are
 * skipped. toJson always emits the likes name.
 */
package mu.note.model.like

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LikeListJsonAdapter(moshi: Moshi) : JsonAdapter<LikeList>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("likes")

    /**
     * Each element is decoded by the adapter this Moshi instance resolves for Like.
     */
    private val nullableListOfLikeAdapter: JsonAdapter<List<Like>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Like::class.java), emptySet(), "likeList")

    override fun fromJson(reader: JsonReader): LikeList {
        var likeList: List<Like>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> likeList = nullableListOfLikeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped after the name so the loop stays aligned on names.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LikeList(
                likeList = likeList
        )
    }

    override fun toJson(writer: JsonWriter, value_: LikeList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("likes")
        nullableListOfLikeAdapter.toJson(writer, value_.likeList)
        writer.endObject()
    }

    /**
     * 30 is the exact length of "GeneratedJsonAdapter(LikeList)": 21 + 8 + 1 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("LikeList").append(')')
    }
}
