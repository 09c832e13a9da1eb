/*
 * Holds one picture of a note: fields filled from JSON plus local upload state. pictureId is
 * created per instance from the current time and a random UUID, so two instances built from
 * identical data still get different ids.
 */
package mu.note.model.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

@JsonClass(generateAdapter = true)
class NotePicture : Serializable {

    @Json(name = "key")
    var key: String? = null

    /**
     * 投稿した画像
     */
    @Json(name = "url")
    var url: String? = null

    /**
     * サムネ
     */
    @Json(name = "thumbnail_url")
    var thumbnailUrl: String? = null

    @Json(name = "caption")
    var caption: String? = null

    @Json(name = "alt")
    var alt: String? = null

    @Json(name = "width")
    var width: Int? = null

    @Json(name = "height")
    var height: Int? = null

    @Json(name = "index")
    var index: Int? = null

    /**
     * The pattern uses "hh", a 12-hour clock, so morning and afternoon times share hour digits;
     * uniqueness comes from the UUID suffix.
     */
    val pictureId: String = "${
        SimpleDateFormat(
            "yyyyMMddhhmmssSSS",
            Locale.getDefault()
        ).format(Date())
    }_${UUID.randomUUID()}"

    var isUploadFailed: Boolean = false
    var uploadUrl: String? = null

    /**
     * True only while there is no server key yet but an upload URL is set; for example key null
     * and uploadUrl non-empty gives true, and once a key arrives it gives false.
     */
    fun isUploading(): Boolean {
        return key.isNullOrEmpty() && !uploadUrl.isNullOrEmpty()
    }
}
