package mu.note.model.vimeo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Vimeoのデータレスポンス
 *
 * @param thumbnailLarge [String] サムネイル
 */
@JsonClass(generateAdapter = true)
data class VimeoDataResponse(
    @Json(name = "thumbnail_large")
    val thumbnailLarge: String?
)
