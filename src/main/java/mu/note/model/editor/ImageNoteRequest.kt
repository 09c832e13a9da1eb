/*
 * Holds the JSON payload for saving an image note and builds it from a Note. create copies the
 * note's fields, derives the paid flag and the comment setting, and maps selected magazines to id
 * strings. createRequestBody then serializes the object through the Moshi adapter, using the
 * snake_case keys from the @Json annotations.
 */
package mu.note.model.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.creator.User
import mu.note.model.magazine.Magazine
import mu.note.model.note.Note
import mu.note.model.note.NotePicture
import mu.note.moshi.NoteMoshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@JsonClass(generateAdapter = true)
class ImageNoteRequest : Serializable {

  var id: Long? = null

  var name: String = ""

  @Json(name = "paid_flag")
  var paidFlag: Boolean = false

  var price: Int = 0

  var hashtags: List<String>? = null

  @Json(name = "publish_at")
  var publishAt: String? = null

  @Json(name = "disable_comment")
  var disableComment: Boolean? = null

  var images: List<NotePicture>? = null

  @Json(name = "is_refund")
  var isRefund: Boolean? = null

  @Json(name = "magazine_ids")
  var magazineIDList: List<String>? = null

  /**
   * Wraps the JSON from the NoteMoshi instance as a UTF-8 application/json body.
   */
  fun createRequestBody(): RequestBody {
    return NoteMoshi.moshi().adapter(ImageNoteRequest::class.java).toJson(this)
        .toRequestBody("application/json; charset=UTF-8".toMediaType())
  }

  companion object {

    private fun isEnablePaidFlag(note: Note): Boolean {
      // A null price counts as 0, so only a strictly positive price is paid: 500 gives true, while
      // null or 0 gives false.
      return note.price.let { (it ?: 0) > 0 }
    }

    /**
     * Returns null, which leaves disable_comment unset, unless the user has
     * turnoffCommentAvailable; a null user counts as not having it.
     */
    private fun needsCommentDisable(note: Note, currentUser: User?): Boolean? {
      val turnOffCommentAvailable = currentUser?.turnoffCommentAvailable ?: false
      return if (turnOffCommentAvailable) {
        note.disableComment
      } else {
        null
      }
    }

    fun create(
        note: Note,
        currentUser: User,
        magazineSelectionList: List<Magazine>?
    ): ImageNoteRequest {
      return ImageNoteRequest().apply {
        // A note id of null or 0 leaves id null.
        note.id?.takeIf { it != 0L }?.let { id = note.id }
        name = note.name ?: ""
        price = note.price ?: 0
        paidFlag = isEnablePaidFlag(note)
        // mapNotNull drops any hashtag whose name is null.
        hashtags = note.hashTagNoteList?.mapNotNull { it.hashTag.name }
        publishAt = note.reservedPublishAt
        disableComment = needsCommentDisable(note, currentUser)
        images = note.pictures?.toList()
        note.isRefund?.let { isRefund = it }
        magazineIDList = magazineSelectionList?.map { it.id?.toInt().toString() }
      }
    }
  }
}
