/*
 * Defines a photo record that Moshi maps from snake_case JSON keys, with every property nullable
 * so that missing or null fields still parse. It is Serializable, so the nested user, note,
 * keyword and history objects it holds must also serialize.
 */
package mu.note.model.image

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.creator.User
import mu.note.model.note.Note

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class Photo(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "url")
    var photoUrl: PhotoUrl?,
    @Json(name = "size")
    var size: PhotoSize?,
    @Json(name = "user")
    var user: User?,
    @Json(name = "key")
    var key: String?,
    @Json(name = "stock_photo_image_id")
    var stockPhotoImageId: Long?,
    @Json(name = "kind")
    var kind: String?,
    @Json(name = "keywords")
    var keywordList: List<PhotoKeyword>?,
    @Json(name = "histories")
    var historyList: List<PhotoHistory>?,
    @Json(name = "is_stock_photo")
    var isStockPhoto: Boolean?,
    @Json(name = "price")
    var price: Int?,
    @Json(name = "note")
    var note: Note?,
    @Json(name = "status")
    var status: String?,
    @Json(name = "description")
    var description: String?
) : Serializable {

    /**
     * Returns null when keywordList is null and drops keywords whose text is null, so keywords
     * with texts "a", null and "b" give ["a", "b"].
     */
    fun convertKeywordList(): List<String>? {
        return keywordList?.mapNotNull { it.text }
    }

}
