/*
 * Carries the file name from an attachment reply, which may be absent.
 */
package mu.note.model.file

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentFileResponse(
    @Json(name = "filename") val fileName: String?
)
