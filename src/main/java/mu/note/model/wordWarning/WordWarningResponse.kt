/*
 * Top-level response whose word_warnings JSON array maps to a nullable list of warnings.
 */
package mu.note.model.wordWarning

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WordWarningResponse (
    @Json(name = "word_warnings")
    val wordWarningList: List<WordWarningContent>?,
)
