/*
 * Serializable banner data; every field, including priority, may be null.
 */
package mu.note.model.notice

import java.io.Serializable

data class BannerNotice(
    val location: String?,
    val imageUrl: String?,
    val url: String?,
    val description: String?,
    val priority: Int?,
) : Serializable
