/*
 * Reads and writes NoticeStatus as a JSON object with a single status key. fromJson records in a
 * bitmask whether status was seen. If it was, it builds the object with the plain constructor; if
 * not, it uses Kotlin's default-arguments constructor, which it finds by reflection and caches.
 */
package mu.note.model.notice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class NoticeStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NoticeStatus>() {
    /**
     * The constructor is cached after the first reflective lookup, so later reads without the key
     * skip getDeclaredConstructor; the field is volatile so other threads see the stored
     * reference.
     */
    @Volatile
    private var constructorRef: Constructor<NoticeStatus>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "status",
        )

    override fun fromJson(reader: JsonReader): NoticeStatus {
        var status = false
        // Bit 0 is cleared once "status" has been read; a set bit means "use the default".
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and 1.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, so this is true exactly when status was read. For example,
        // {"status":true} takes this path, while {} keeps -1 and falls through.
        if (mask == -2) {
            return NoticeStatus(
                status = status,
            )
        }
        val constructor: Constructor<NoticeStatus> =
            this.constructorRef
                ?: NoticeStatus::class.java
                    .getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // The arguments follow the looked-up signature: the value, the mask telling which
        // parameters take their defaults, and null for the marker parameter. For {}, the result
        // has status false.
        return constructor.newInstance(status, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NoticeStatus?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        booleanAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(NoticeStatus)")
        }
}
