/*
 * Carries a user name, a magazine list and a suffix from the JSON keys userName, magazines and
 * suffix, and any of them may be null.
 */
package mu.note.model.note

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.magazine.Magazine

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class NoteLimitedMessage(

    @Json(name = "userName")
    val userName: String?,

    @Json(name = "magazines")
    val magazineList: List<Magazine>?,

    @Json(name = "suffix")
    val suffix: String?,
) : Serializable
