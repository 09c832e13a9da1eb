/*
 * Reads and writes SocialAccounts.Account, the object nested under twitter in SocialAccounts, as a
 * single optional nickname string. Any other member is skipped, so only nickname survives a
 * read-and-write round trip.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SocialAccounts_AccountJsonAdapter(moshi: Moshi) : JsonAdapter<SocialAccounts.Account>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("nickname")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "nickname")

    override fun fromJson(reader: JsonReader): SocialAccounts.Account {
        var nickname: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null nickname and a missing one both end as null, so the two cases
                // cannot be told apart afterwards.
                0 -> nickname = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SocialAccounts.Account(
                nickname = nickname
        )
    }

    override fun toJson(writer: JsonWriter, value_: SocialAccounts.Account?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.endObject()
    }

    /**
     * The name shown is the simple name Account, so 29 is 21 for the prefix, 7 for Account and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Account").append(')')
    }
}
