/*
 * Converts a StockPhoto to and from a JSON object whose single "stock_photo_image" member holds a
 * nested image. The nested value goes through the adapter Moshi supplies for StockPhotoImage, so
 * that adapter decides its format. Reading leaves the image null when the key is missing and
 * ignores unknown names. Writing emits the member name for every non-null StockPhoto.
 */
package mu.note.model.image

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StockPhotoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<mu.note.model.image.StockPhoto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("stock_photo_image")

    /**
     * The last argument is the Kotlin property name, while the JSON key is the snake_case string
     * held in options.
     */
    private val nullableStockPhotoImageAdapter: JsonAdapter<mu.note.model.image.StockPhotoImage?> =
        moshi.adapter<mu.note.model.image.StockPhotoImage?>(
            mu.note.model.image.StockPhotoImage::class.java,
            emptySet(),
            "stockPhotoImage",
        )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("StockPhoto").append(')')
    }

    override fun fromJson(reader: JsonReader): mu.note.model.image.StockPhoto {
        var _stockPhotoImage: mu.note.model.image.StockPhotoImage? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "stock_photo_image" key is not rejected; the last image read wins.
                0 -> _stockPhotoImage = nullableStockPhotoImageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject needs every member consumed first, which the skip branch guarantees for names
        // outside options.
        reader.endObject()
        return mu.note.model.image.StockPhoto(
            stockPhotoImage = _stockPhotoImage,
        )
    }

    override fun toJson(writer: JsonWriter, value_: mu.note.model.image.StockPhoto?) {
        if (value_ == null) {
            // A null StockPhoto is refused, so nullSafe is needed to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stock_photo_image")
        nullableStockPhotoImageAdapter.toJson(writer, value_.stockPhotoImage)
        writer.endObject()
    }
}
