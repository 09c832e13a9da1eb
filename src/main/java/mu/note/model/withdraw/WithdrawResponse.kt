/*
 * Holds a nullable status and message list, where isError is true only when status equals exactly
 * "error".
 */
package mu.note.model.withdraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawResponse(
    @Json(name = "status")
    val status: String?,
    @Json(name = "messages")
    val messages: List<String>?
) {
    fun isError(): Boolean {
        return "error" == status
    }

}
