/*
 * Holds social accounts under the twitter key, each an Account with only an optional nickname, and
 * either level may be null.
 */
package mu.note.model.creator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SocialAccounts(
    @Json(name = "twitter") val twitter: Account?,
) : Serializable {

    @JsonClass(generateAdapter = true)
    data class Account(
        @Json(name = "nickname") val nickname: String?,
    ) : Serializable
}
