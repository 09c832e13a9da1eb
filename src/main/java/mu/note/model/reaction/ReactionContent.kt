/*
 * Holds one reaction message setting (text, uploaded image id or URL, or a preset image key) and
 * turns a list of them into the body sent to save settings. Entries with negative ids have not
 * been created yet; createForCreation and createReactionSettingList produce such entries.
 * createRequestBody leaves out the id for them and sends only the non-empty fields of each entry.
 * The list given to createRequestBody is usually first padded or cut by createReactionSettingList
 * to the count allowed for the kind.
 */
package mu.note.model.reaction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ReactionContent(
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "kind")
    val kind: String?,
    @Json(name = "image_id")
    val imageId: String?,
    @Json(name = "image")
    val image: String?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "preset_reaction_image_key")
    val reactionPresetImageKey: String?,
) : Serializable {
    /**
     * Declared in the body, not the constructor, so data class equals, hashCode, copy and toString
     * ignore it.
     */
    var isImageUploading = false

    // IDが負の値の設定はまだ作成されていない
    private val needsReactionCreation: Boolean
        get() {
            // Any negative id counts, but the default 0 does not, so an entry with id 0 is still
            // sent as "0".
            return id <= -1L
        }

    companion object {
        fun createForCreation(
            kind: ReactionKind,
            imageId: String?,
            text: String?,
            reactionPresetImageKey: String?,
        ): ReactionContent {
            // Id -1 and a null image mean the request body for this entry holds neither id nor
            // image.
            return ReactionContent(
                id = -1,
                kind = kind.value,
                imageId = imageId,
                image = null,
                text = text,
                reactionPresetImageKey = reactionPresetImageKey,
            )
        }

        fun createReactionSettingList(
            kind: ReactionKind,
            reactionContentList: List<ReactionContent>?,
        ): List<ReactionContent> {
            val maxCount = kind.getReactionMaxCount()
            // A list already of exactly the maximum size is returned as the same instance,
            // unchanged.
            if (reactionContentList != null && reactionContentList.size == maxCount) {
                return reactionContentList
            }
            // A null list counts as empty, and a longer list is cut to the limit; for example, 7
            // entries with a limit of 10 gain 3 blanks with ids -1, -2 and -3.
            val result = (reactionContentList.orEmpty())
                .take(maxCount)
                .toMutableList()

            // リアクションリストの件数が上限に達するまで追加する
            var id = -1L
            while (result.count() < maxCount) {
                result.add(
                    ReactionContent(
                        id = id,
                        kind = null,
                        imageId = null,
                        image = null,
                        text = null,
                        reactionPresetImageKey = null,
                    ),
                )
                // Each blank gets its own id, so otherwise identical blanks are not equal as data
                // class values.
                id--
            }
            return result
        }

        fun createRequestBody(
            reactionType: ReactionKind,
            list: List<ReactionContent>,
        ): RequestBody {
            // SupportBoxのリクエストパラメータ作成
            val appealTextsList = list.map {
                val json = JSONObject()
                if (!it.needsReactionCreation) {
                    // The id is sent as a JSON string, not a number.
                    json.put("id", it.id.toString())
                }
                // Null and empty values are skipped alike, so an all-blank entry becomes an empty
                // object but still keeps its place in the array.
                if (!it.text.isNullOrEmpty()) {
                    json.put("text", it.text)
                }
                if (!it.image.isNullOrEmpty()) {
                    json.put("image", it.image)
                }
                if (!it.imageId.isNullOrEmpty()) {
                    json.put("image_id", it.imageId)
                }
                if (!it.reactionPresetImageKey.isNullOrEmpty()) {
                    json.put("preset_reaction_image_key", it.reactionPresetImageKey)
                }
                json
            }

            val postBody: JSONObject = JSONObject().apply {
                put("kind", reactionType.value)
                // The array keeps the order of the input list.
                put("support_box_appeal_texts", JSONArray(appealTextsList))
            }

            return postBody.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
