/*
 * Reads and writes a Reviewer as a JSON object with the keys urlname, nickname and
 * user_profile_image_path. fromJson matches each key against a prebuilt option table, so the order
 * of keys does not matter and unknown keys are skipped.
 */
package mu.note.model.timeline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewerJsonAdapter(moshi: Moshi) : JsonAdapter<Reviewer>() {

    /**
     * The indices 0, 1 and 2 that selectName returns follow this order, so reordering these names
     * would send values into the wrong property.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("urlname", "nickname", "user_profile_image_path")

    /**
     * One adapter serves all three properties because each is a String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "urlName")

    override fun fromJson(reader: JsonReader): Reviewer {
        // All three start as null, so a missing key gives a null property rather than an error.
        var urlName: String? = null
        var nickName: String? = null
        var userProfileImagePath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, because each match overwrites the
            // variable.
            when (reader.selectName(options)) {
                0 -> urlName = nullableStringAdapter.fromJson(reader)
                1 -> nickName = nullableStringAdapter.fromJson(reader)
                2 -> userProfileImagePath = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value are both skipped, which keeps the reader positioned
                    // on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Reviewer(
                urlName = urlName,
                nickName = nickName,
                userProfileImagePath = userProfileImagePath
        )
    }

    /**
     * A null Reviewer is refused with an exception, while null properties are handed to
     * nullableStringAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: Reviewer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("urlname")
        nullableStringAdapter.toJson(writer, value_.urlName)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickName)
        writer.name("user_profile_image_path")
        nullableStringAdapter.toJson(writer, value_.userProfileImagePath)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Reviewer").append(')')
    }
}
