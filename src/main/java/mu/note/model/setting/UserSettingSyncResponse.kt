/*
 * Holds a nullable status string and reports whether it equals either of two known values.
 */
package mu.note.model.setting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserSettingSyncResponse(
    @Json(name = "status")
    val status: String?
) : Serializable {

    fun isMailSentSuccess(): Boolean {
        // Exact, case-sensitive match, so a null status yields false.
        return status == STATUS_MAIL_SENT
    }

    fun isSuccess(): Boolean {
        return status == STATUS_SUCCESS
    }

    companion object {

        private const val STATUS_MAIL_SENT = "email sent"
        private const val STATUS_SUCCESS = "success"
    }
}
