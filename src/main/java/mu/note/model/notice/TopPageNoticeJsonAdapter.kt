/*
 * Reads and writes TopPageNotice as a JSON object whose six keys all hold nullable values.
 * fromJson gathers each known key into a local and clears that key's bit in a mask. The mask then
 * picks either the plain constructor or a cached reflective one that fills in defaults. toJson
 * writes every key in the same order.
 */
package mu.note.model.notice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopPageNoticeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopPageNotice>() {
    /**
     * selectName returns a key's index in this list, so this order must match the branch numbers
     * and mask bits in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "description", "labelText", "labelColor", "url", "imageUrl")

    /**
     * A boxed Long lets a JSON null be read as null, and the last argument only names the property
     * in error messages.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * This one adapter serves all five string fields, even though it is named after description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * This is the default-filling constructor, found by reflection on first need and then cached;
     * concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<TopPageNotice>? = null
    override fun fromJson(reader: JsonReader): TopPageNotice {
        var id: Long? = null
        // The mask starts with all bits set, and bit i is cleared when key i is read, so any bit
        // still set marks a parameter left at its default.
        var mask0 = -1
        var description: String? = null
        var labelText: String? = null
        var labelColor: String? = null
        var url: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null replaces the default.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    labelText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    labelColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has exactly the low six bits cleared, meaning every key appeared. With only
        // id and url present, the mask is -1 with bits 0 and 4 cleared, which is 0xffffffee, so
        // the reflective path runs.
        return if (mask0 == 0xffffffc0.toInt()) {
            TopPageNotice(
                id = id,
                description = description,
                labelText = labelText,
                labelColor = labelColor,
                url = url,
                imageUrl = imageUrl,
            )
        } else {
            val localConstructor: Constructor<TopPageNotice> = this.constructorRef ?:
                TopPageNotice::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Each set bit in the mask makes this constructor use that parameter's declared
            // default, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                id,
                description,
                labelText,
                labelColor,
                url,
                imageUrl,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TopPageNotice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("labelText")
        nullableStringAdapter.toJson(writer, value_.labelText)
        writer.name("labelColor")
        nullableStringAdapter.toJson(writer, value_.labelColor)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    /**
     * 35 is the exact length of GeneratedJsonAdapter(TopPageNotice).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TopPageNotice").append(')')
    }
}
