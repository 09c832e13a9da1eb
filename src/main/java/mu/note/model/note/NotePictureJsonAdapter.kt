/*
 * Reads and writes NotePicture as JSON. The object is built with the no-argument constructor after
 * the whole JSON object is read, and only properties whose keys were present are assigned, tracked
 * by the has flags, so absent keys keep the class's defaults. The local fields isUploadFailed and
 * uploadUrl are read and written under their property names, while pictureId is neither read nor
 * written and is generated anew on each decode.
 */
package mu.note.model.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotePictureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotePicture>() {

    /**
     * Positions must match the branch numbers 0 to 9 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "url",
        "thumbnail_url",
        "caption",
        "alt",
        "width",
        "height",
        "index",
        "isUploadFailed",
        "uploadUrl"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "width")
    /**
     * Non-null Boolean adapter; a JSON null for isUploadFailed is rejected in fromJson rather than
     * stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isUploadFailed")

    override fun fromJson(reader: JsonReader): NotePicture {
        // Each has flag separates an explicit JSON null from a missing key: {"key":null} sets
        // hasKey and assigns null, while {} leaves the property untouched.
        var key: String? = null
        var hasKey = false
        var url: String? = null
        var hasUrl = false
        var thumbnailUrl: String? = null
        var hasThumbnailUrl = false
        var caption: String? = null
        var hasCaption = false
        var alt: String? = null
        var hasAlt = false
        var width: Int? = null
        var hasWidth = false
        var height: Int? = null
        var hasHeight = false
        var index: Int? = null
        var hasIndex = false
        // No has flag is needed here: after a successful read the value is never null, so null
        // alone means the key was absent.
        var isUploadFailed: Boolean? = null
        var uploadUrl: String? = null
        var hasUploadUrl = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    hasKey = true
                }

                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    hasUrl = true
                }

                2 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    hasThumbnailUrl = true
                }

                3 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    hasCaption = true
                }

                4 -> {
                    alt = nullableStringAdapter.fromJson(reader)
                    hasAlt = true
                }

                5 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    hasWidth = true
                }

                6 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    hasHeight = true
                }

                7 -> {
                    index = nullableIntAdapter.fromJson(reader)
                    hasIndex = true
                }

                8 -> {
                    isUploadFailed = booleanAdapter.fromJson(reader)
                    // Throws an exception naming the property and the reader's path instead of
                    // accepting null for a non-null field.
                    if (isUploadFailed == null) {
                        throw Util.unexpectedNull("isUploadFailed", "isUploadFailed", reader)
                    }
                }

                9 -> {
                    uploadUrl = nullableStringAdapter.fromJson(reader)
                    hasUploadUrl = true
                }
            }
        }
        reader.endObject()
        return NotePicture().apply {
            if (hasKey) {
                this.key = key
            }
            if (hasUrl) {
                this.url = url
            }
            if (hasThumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl
            }
            if (hasCaption) {
                this.caption = caption
            }
            if (hasAlt) {
                this.alt = alt
            }
            if (hasWidth) {
                this.width = width
            }
            if (hasHeight) {
                this.height = height
            }
            if (hasIndex) {
                this.index = index
            }
            // When the key was absent this keeps the default false.
            this.isUploadFailed = isUploadFailed ?: this.isUploadFailed
            if (hasUploadUrl) {
                this.uploadUrl = uploadUrl
            }
        }
    }

    /**
     * Writes every property, including nulls, in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value_: NotePicture?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("thumbnail_url")
        nullableStringAdapter.toJson(writer, value_.thumbnailUrl)

        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)

        writer.name("alt")
        nullableStringAdapter.toJson(writer, value_.alt)

        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)

        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)

        writer.name("index")
        nullableIntAdapter.toJson(writer, value_.index)

        // Written under the property name, not snake case, matching option 8 so a written picture
        // reads back with the same value.
        writer.name("isUploadFailed")
        booleanAdapter.toJson(writer, value_.isUploadFailed)

        writer.name("uploadUrl")
        nullableStringAdapter.toJson(writer, value_.uploadUrl)

        writer.endObject()
    }

    /**
     * 33 is the exact length: 21 for the prefix, 11 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("NotePicture")
        append(')')
    }
}
