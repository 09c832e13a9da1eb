/*
 * Reads and writes CustomDomain as a JSON object with id, host, key, tls and type, passing each
 * value to a nullable adapter taken from the Moshi instance. fromJson notes which names appeared
 * and copies only those onto a new CustomDomain, so absent fields keep the class defaults. Names
 * outside the five are skipped. toJson writes all five names in a fixed order, whether or not each
 * value is null.
 */
package mu.note.model.customDomain

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class CustomDomainJsonAdapter(moshi: Moshi) : JsonAdapter<CustomDomain>() {
    /**
     * selectName returns the index in this list, so the when branches rely on id=0, host=1, key=2,
     * tls=3 and type=4. Reordering one without the other mixes up fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "host", "key", "tls", "type")

    /**
     * The boxed Long type lets a JSON null be read as a Kotlin null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    /**
     * This one string adapter is shared by host, key and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "host")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "tls")

    override fun fromJson(reader: JsonReader): CustomDomain {
        var id: Long? = null
        // Each Set flag separates a missing name from an explicit JSON null. Only fields whose
        // flag is true are assigned after parsing.
        var idSet = false
        var host: String? = null
        var hostSet = false
        var key: String? = null
        var keySet = false
        var tls: Boolean? = null
        var tlsSet = false
        var type: String? = null
        var typeSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    idSet = true
                }
                1 -> {
                    host = nullableStringAdapter.fromJson(reader)
                    hostSet = true
                }
                2 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    keySet = true
                }
                3 -> {
                    tls = nullableBooleanAdapter.fromJson(reader)
                    tlsSet = true
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested arrays or objects included, so
                    // unknown fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = CustomDomain()
        // The CustomDomain defaults are all null, so for a missing name the outcome is the same as
        // assigning the null local.
        if (idSet) {
            result.id = id
        }
        if (hostSet) {
            result.host = host
        }
        if (keySet) {
            result.key = key
        }
        if (tlsSet) {
            result.tls = tls
        }
        if (typeSet) {
            result.type = type
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: CustomDomain?) {
        // Null is rejected here; writing a nullable value needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Null fields are passed on to the nullable adapters. Whether a null pair shows up in the
        // output depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("host")
        nullableStringAdapter.toJson(writer, value_.host)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("tls")
        nullableBooleanAdapter.toJson(writer, value_.tls)
        writer.name("type")

        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 34 equals the length of the fixed text.
        return buildString(34) { append("GeneratedJsonAdapter(CustomDomain)") }
    }

}
