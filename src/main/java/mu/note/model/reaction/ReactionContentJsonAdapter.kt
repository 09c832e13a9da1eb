/*
 * Reads and writes ReactionContent as JSON with Moshi. fromJson matches keys by their index in
 * options, skips unknown keys, and keeps each value in a local until the object ends. It then
 * either calls the constructor directly, when "id" was present, or uses a reflective constructor
 * that takes a bit mask so the declared default for id applies. That constructor is looked up once
 * and cached in constructorRef. isImageUploading is not a constructor parameter, so it is set on
 * the result after construction and written under its own key.
 */
package mu.note.model.reaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ReactionContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReactionContent>() {
    /**
     * The index of each name is the branch number in fromJson, so reordering this list changes
     * which field a key fills.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "kind", "image_id", "image", "text", "preset_reaction_image_key", "isImageUploading")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * One String adapter serves all five string fields. The "kind" argument is only a label.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "kind")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isImageUploading")

    /**
     * Volatile makes a constructor cached by one thread visible to others. Two threads racing only
     * look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<ReactionContent>? = null

    override fun fromJson(reader: JsonReader): ReactionContent {
        // All bits set means every defaultable parameter uses its default; bit 0 stands for id.
        var mask0 = -1
        var id: Long? = 0L
        var kind: String? = null
        var imageId: String? = null
        var image: String? = null
        var text: String? = null
        var reactionPresetImageKey: String? = null
        var isImageUploading: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id throws instead of falling back to the default.
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    // idが指定されたのでデフォルト値のマスクを外す
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> kind = nullableStringAdapter.fromJson(reader)
                2 -> imageId = nullableStringAdapter.fromJson(reader)
                3 -> image = nullableStringAdapter.fromJson(reader)
                4 -> text = nullableStringAdapter.fromJson(reader)
                5 -> reactionPresetImageKey = nullableStringAdapter.fromJson(reader)
                // A null value throws, while a missing key leaves the local null and the field
                // false.
                6 -> isImageUploading = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isImageUploading",
                        "isImageUploading",
                        reader,
                    )
            }
        }
        reader.endObject()

        // -2 is -1 with bit 0 cleared, meaning id was read. For example, {"id":5} takes the direct
        // path, while {} keeps -1 and goes reflective, giving id 0.
        val result = if (mask0 == -2) {
            ReactionContent(
                id = id ?: 0L,
                kind = kind,
                imageId = imageId,
                image = image,
                text = text,
                reactionPresetImageKey = reactionPresetImageKey,
            )
        } else {
            // The parameter types must match ReactionContent's constructor in order, followed by
            // the mask int and the marker, or the lookup fails at runtime.
            val localConstructor = constructorRef ?: ReactionContent::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The final null fills the marker parameter. The id passed here is ignored when bit 0
            // is set.
            localConstructor.newInstance(id, kind, imageId, image, text, reactionPresetImageKey, mask0, null)
        }

        // Applied only when the key was present, otherwise the field keeps false.
        isImageUploading?.let { result.isImageUploading = it }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ReactionContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("kind")
        nullableStringAdapter.toJson(writer, value_.kind)
        writer.name("image_id")
        nullableStringAdapter.toJson(writer, value_.imageId)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("preset_reaction_image_key")
        nullableStringAdapter.toJson(writer, value_.reactionPresetImageKey)
        writer.name("isImageUploading")
        booleanAdapter.toJson(writer, value_.isImageUploading)
        writer.endObject()
    }

    /**
     * The capacity is the 37 characters of the resulting text.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ReactionContent").append(')')
    }
}
