package mu.note.util

import android.net.Uri
import mu.note.model.image.ImageRatio

/** Image URLs resized and cropped by the image CDN (Fastly image optimizer query parameters). */
object FastlyConfiguration {
    enum class CropRegion(val value: String) {
        /**
         * Crops centered on the image: 50% offsets on both axes.
         */
        CENTER("offset-x50,offset-y50"),
    }

    /**
     * [url] at [width] pixels ([ratio]'s width when unknown), cropped to [ratio] around [cropRegion], with the
     * CDN [options] (quality, format).
     */
    fun buildImageUrl(url: String?, width: Int, ratio: ImageRatio, cropRegion: CropRegion, options: String): String? {
        // Null or empty URLs are returned unchanged.
        if (url.isNullOrEmpty()) return url
        // Width 0 or below falls back to the ratio's width.
        val imageWidth = if (width > 0) width else ratio.width
        // The builder percent-encodes the crop value; options are appended as given after "&", so
        // they must not start with one.
        return Uri.parse(url).buildUpon()
            .appendQueryParameter("width", imageWidth.toString())
            .appendQueryParameter("crop", "${ratio.width}:${ratio.height},${cropRegion.value}")
            .build().toString() + "&" + options
    }
}
