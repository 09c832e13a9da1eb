/*
 * Converts UserPopupBanner to and from a JSON object with Moshi. Reading matches each key to its
 * index in a fixed options list, fills the matching field, and leaves any absent key as null.
 * Writing emits both names in a fixed order.
 */
package mu.note.model.popup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserPopupBannerJsonAdapter(moshi: Moshi) : JsonAdapter<UserPopupBanner>() {

    /**
     * The order here sets the indexes used in fromJson: 0 is image_url and 1 is link_url.
     */
    private val options: Options = Options.of("image_url", "link_url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): UserPopupBanner {
        var _imageUrl: String? = null
        var _linkUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any unlisted name, and that branch drops both the name and
            // its value.
            when (reader.selectName(options)) {
                0 -> {
                    _imageUrl = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    _linkUrl = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserPopupBanner(
            imageUrl = _imageUrl,
            linkUrl = _linkUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserPopupBanner?) {
        if (value_ == null) {
            // This adapter does not accept a null banner itself, only null fields.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("link_url")
        nullableStringAdapter.toJson(writer, value_.linkUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is the exact result length: 21 for the prefix, plus 15 for the class name,
        // plus 1 for the closing parenthesis, which is 37.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("UserPopupBanner").append(')')
        }
    }
}
