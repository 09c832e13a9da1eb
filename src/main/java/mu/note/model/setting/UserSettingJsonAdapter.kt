/*
 * Reads and writes UserSetting JSON objects with type and value keys. fromJson records in a
 * bitmask which defaulted constructor arguments were present. It calls the plain constructor when
 * value was read, and otherwise a reflective default-argument constructor that it looks up once
 * and caches. toJson always writes both keys.
 */
package mu.note.model.setting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserSettingJsonAdapter(moshi: Moshi) : JsonAdapter<UserSetting>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "value")

    /**
     * Volatile so a constructor cached by one thread is visible to others; concurrent first calls
     * at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserSetting>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserSetting)"

    override fun fromJson(reader: JsonReader): UserSetting {
        var type: String? = null
        var value: Boolean? = false
        // Each set bit marks a parameter still to be defaulted; bit 1 (value 2) stands for value,
        // so -1 means value was not seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> type = this.nullableStringAdapter.fromJson(reader)
                1 -> {
                    value =
                        this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                    mask0 = mask0 and -3
                }

                else -> {}
            }
        }
        reader.endObject()
        // Example: {"type":"A","value":true} leaves mask0 at -3 and uses the plain constructor;
        // {"type":"A"} leaves it at -1, so the default-argument constructor below fills value with
        // false.
        if (mask0 == -3) {
            return UserSetting(
                type,
                value!!,
            )
        }
        var constructor = constructorRef
        if (constructor == null) {
            constructor = UserSetting::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
        }
        return constructor.newInstance(type, value, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: UserSetting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("value")
        this.booleanAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
