/*
 * Holds a sync call's JSON status string; isSuccess reports whether it equals "success".
 */
package mu.note.model.magazine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MagazineSyncResponse(
    @Json(name = "status") val status: String?
): Serializable {

    fun isSuccess(): Boolean {
        // A null status, or one cased differently such as "Success", yields false.
        return this.status == STATUS_SUCCESS
    }

    companion object {
        private const val STATUS_SUCCESS = "success"
    }
}
