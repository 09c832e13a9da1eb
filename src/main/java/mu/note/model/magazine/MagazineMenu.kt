/*
 * A menu entry decoded from JSON. Getters turn the raw kind and disp_type strings into enums,
 * looking them up again on every read.
 */
package mu.note.model.magazine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class MagazineMenu : Serializable {
    @Json(name = "id")
    var id: Int? = null

    @Json(name = "name")
    var name: String? = null

    @Json(name = "kind")
    var kind: String? = null

    @Json(name = "disp_type")
    var dispType: String? = null

    @Json(name = "note_key")
    var noteKey: String? = null

    @Json(name = "link_url")
    var linkUrl: String? = null

    val menuKind: MagazineMenuKind?
        get() = MagazineMenuKind.find(kind)

    /**
     * Null for a missing or unrecognized disp_type, since MagazineDisplayType.find needs an exact
     * match.
     */
    val displayType: MagazineDisplayType?
        get() = MagazineDisplayType.find(dispType)
}
