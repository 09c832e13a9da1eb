/*
 * Describes a dialing code with a display name and a two-letter country code, and is
 * Java-serializable.
 */
package mu.note.model.mfa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CountryCode(
    @Json(name = "code") val code: Int,
    @Json(name = "name") val name: String,
    @Json(name = "alpha2_code") val alpha2Code: String,
) : Serializable {
    companion object {
        private const val NAME_JAPAN = "日本"
        private const val CODE_JAPAN = 81
        private const val ALPHA2_CODE_JAPAN = "JP"

        /**
         * Builds a fresh Japan entry each call: code 81, alpha-2 "JP".
         */
        fun default(): CountryCode {
            return CountryCode(CODE_JAPAN, NAME_JAPAN, ALPHA2_CODE_JAPAN)
        }
    }
}
