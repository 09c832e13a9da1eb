/*
 * Converts UserSettingList to and from a JSON object whose only known key is user_settings. The
 * array itself is handed to a List<UserSetting> adapter resolved from the same Moshi instance.
 */
package mu.note.model.setting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserSettingListJsonAdapter(moshi: Moshi) : JsonAdapter<UserSettingList>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user_settings")

    /**
     * Built from a parameterized List type so the element type survives erasure.
     */
    private val nullableListOfUserSettingAdapter: JsonAdapter<List<UserSetting>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserSetting::class.java), emptySet(), "userSettings")

    override fun toString(): String = "GeneratedJsonAdapter(UserSettingList)"

    override fun fromJson(reader: JsonReader): UserSettingList {
        var userSettings: List<UserSetting>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A missing or null user_settings key leaves the list null rather than empty.
                0 -> userSettings = this.nullableListOfUserSettingAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        return UserSettingList(
            userSettings = userSettings,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserSettingList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_settings")
        // The key is always emitted, so a null list is written as JSON null under user_settings.
        this.nullableListOfUserSettingAdapter.toJson(writer, value_.userSettings)
        writer.endObject()
    }
}
