/*
 * Reads and writes OAuthConnection as a JSON object with the keys provider, is_active and
 * extra_fields. fromJson gathers values into nullable locals in any key order and skips unknown
 * names. After endObject it requires provider and is_active, while extra_fields may be absent or
 * null. The nested extra_fields object is handed to the OAuthConnectionExtra adapter that Moshi
 * supplies, so that object's required flags are checked there. toJson always writes all three
 * keys.
 */
package mu.note.model.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OAuthConnectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OAuthConnection>() {
    /**
     * Positions 0 to 2 correspond to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider", "is_active", "extra_fields")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "provider")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isActive")

    private val nullableOAuthConnectionExtraAdapter: JsonAdapter<OAuthConnectionExtra?> =
        moshi.adapter(OAuthConnectionExtra::class.java, emptySet(), "extraFields")

    override fun fromJson(reader: JsonReader): OAuthConnection {
        var provider: String? = null
        var isActive: Boolean? = null
        var extraFields: OAuthConnectionExtra? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for provider is rejected here; a missing key is reported after the
                // loop.
                0 ->
                    provider =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("provider", "provider", reader)
                1 ->
                    isActive =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isActive", "is_active", reader)
                // Errors inside the nested object, such as a missing is_reconnection_needed,
                // propagate out of this call.
                2 -> extraFields = nullableOAuthConnectionExtraAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"is_active":true} throws missingProperty for provider, while
        // {"provider":"x","is_active":false} yields extraFields = null.
        return OAuthConnection(
            provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
            isActive = isActive ?: throw Util.missingProperty("isActive", "is_active", reader),
            extraFields = extraFields,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OAuthConnection?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.name("is_active")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("extra_fields")
        nullableOAuthConnectionExtraAdapter.toJson(writer, value.extraFields)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OAuthConnection)"
}
