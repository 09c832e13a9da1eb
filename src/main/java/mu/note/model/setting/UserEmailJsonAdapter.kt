/*
 * Converts UserEmail to and from a JSON object with one email field, handing the string value to
 * Moshi's nullable string adapter.
 */
package mu.note.model.setting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserEmailJsonAdapter(moshi: Moshi) : JsonAdapter<UserEmail>() {

    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(UserEmail)"

    override fun fromJson(reader: JsonReader): UserEmail {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys outside options, and their name and value are skipped
            // so unknown fields don't break parsing; a repeated email key overwrites the earlier
            // value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> email = this.nullableStringAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        return UserEmail(
            email = email,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserEmail?) {
        // Only non-null values are accepted here; writing JSON null needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
