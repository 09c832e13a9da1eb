/*
 * Converts SocialAccounts to and from an object with a twitter member, handing that member's value
 * to the Account adapter Moshi supplies. Other members are skipped on read.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SocialAccountsJsonAdapter(moshi: Moshi) : JsonAdapter<SocialAccounts>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("twitter")

    /**
     * Nullable Account: a missing or null twitter member leaves twitter null instead of an Account
     * with a null nickname.
     */
    private val nullableAccountAdapter: JsonAdapter<SocialAccounts.Account?> =
            moshi.adapter(SocialAccounts.Account::class.java, emptySet(), "twitter")

    override fun fromJson(reader: JsonReader): SocialAccounts {
        var twitter: SocialAccounts.Account? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> twitter = nullableAccountAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SocialAccounts(
                twitter = twitter
        )
    }

    override fun toJson(writer: JsonWriter, value_: SocialAccounts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("twitter")
        // A null twitter is passed on as a null value, so whether the twitter key then appears
        // depends on the writer's serializeNulls setting.
        nullableAccountAdapter.toJson(writer, value_.twitter)
        writer.endObject()
    }

    /**
     * 36 is 21 for the prefix, 14 for SocialAccounts and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SocialAccounts").append(')')
    }
}
