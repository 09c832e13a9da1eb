/*
 * Holds the nullable name key of a JSON object; it is also Java-serializable.
 */
package mu.note.model.contest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ContestCategoryResponse(
    @Json(name = "name") val name: String?,
) : Serializable
