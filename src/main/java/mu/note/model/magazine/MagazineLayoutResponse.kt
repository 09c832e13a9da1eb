/*
 * Wraps the optional magazine layout found under a response's magazine_layout name; Moshi
 * generates its adapter, and it is Java-serializable.
 */
package mu.note.model.magazine

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters=0)
data class MagazineLayoutResponse(
    @Json(name="magazine_layout") val layout: MagazineLayout?
) : Serializable
