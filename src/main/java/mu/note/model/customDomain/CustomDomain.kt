/*
 * Holds a custom domain record read from JSON and builds note URLs from its host. The same key
 * string serves as both the creator URL name and the magazine key. The raw type string is matched
 * against CustomDomainType, with OTHERS as the fallback.
 */
package mu.note.model.customDomain

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
class CustomDomain : Serializable {

    @Json(name = "key")
    var key: String? = null

    @Json(name = "host")
    var host: String? = null

    @Json(name = "tls")
    var tls: Boolean? = null

    @Json(name = "id")
    var id: Long? = null

    @Json(name = "type")
    var type: String? = null

    fun generateContentUrl(contentKey: String): String? {

        // A null or empty host gives null. Otherwise host "h" and contentKey "k" give the https
        // URL on h with path /n/k. The tls flag is not consulted.
        return if (!host.isNullOrEmpty()) {
            "https://$host/n/$contentKey"
        } else {
            null
        }
    }

    fun creatorUrlName(): String? {

        return key
    }

    fun magazineKey(): String? {

        return key
    }

    fun customDomainType(): CustomDomainType {

        // A null or unknown type falls through to OTHERS, and an empty string matches OTHERS
        // directly.
        CustomDomainType.values().forEach { type ->

            if (type.type == this.type) {
                return type
            }
        }

        return CustomDomainType.OTHERS
    }


}
