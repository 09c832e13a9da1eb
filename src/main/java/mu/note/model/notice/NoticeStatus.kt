/*
 * Holds one JSON status flag, which is false when the key is absent.
 */
package mu.note.model.notice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
data class NoticeStatus(
    @Json(name = "status") @JvmField val status: Boolean = false
)
