/*
 * Reads and writes DraftPreviewTokenResponse as a JSON object with one non-null string field.
 * While reading, fromJson records in a bit mask whether that field was present. If the field was
 * present, it calls the ordinary constructor. If the field was missing, it uses reflection to find
 * the constructor that applies defaults, caches that constructor in a volatile field, and lets the
 * class supply its empty-string default.
 */
package mu.note.model.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DraftPreviewTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DraftPreviewTokenResponse>() {

    /**
     * Filled on first use. Concurrent first calls may each look the constructor up and store it,
     * and volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<DraftPreviewTokenResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("preview_access_token")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "previewAccessToken"
        )

    override fun fromJson(reader: JsonReader): DraftPreviewTokenResponse {
        var previewAccessToken: String? = null
        // Bit 0 is cleared once preview_access_token was read; a set bit lets the default value apply.
        var mask0: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    previewAccessToken = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here instead of falling back to the
                    // default, because the property type is non-null.
                    if (previewAccessToken == null) {
                        throw Util.unexpectedNull(
                            "previewAccessToken",
                            "preview_access_token",
                            reader
                        )
                    }
                    // Example: -1 (all bits set) combined with the inverse of 1 gives -2, which is
                    // the value checked after the loop.
                    mask0 = mask0 and 0x1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A value of -2 means only bit 0 was cleared, so the field was read, no default is needed
        // and the non-null cast holds.
        if (mask0 == -2) {
            return DraftPreviewTokenResponse(
                previewAccessToken = previewAccessToken as String
            )
        } else {
            // The extra Int and marker parameters select Kotlin's synthetic constructor, which
            // substitutes defaults for parameters whose mask bit is set.
            val localConstructor: Constructor<DraftPreviewTokenResponse> =
                this.constructorRef ?: DraftPreviewTokenResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // On this path previewAccessToken is null and mask0 is still -1, so bit 0 makes the
            // constructor use the empty-string default; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                previewAccessToken,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DraftPreviewTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preview_access_token")
        stringAdapter.toJson(writer, value_.previewAccessToken)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(DraftPreviewTokenResponse)")
        }
}
