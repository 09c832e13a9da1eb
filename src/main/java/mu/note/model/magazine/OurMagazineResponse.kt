/*
 * Holds the API payload of an editor role and a magazine, turns it into a Magazine model and
 * classifies the role. generate copies each magazine field across with null propagation, so a null
 * ourMagazine still yields a Magazine whose copied fields are null. The role checks each compare
 * the result of MagazineEditorRole.find against one constant.
 */
package mu.note.model.magazine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OurMagazineResponse(
  @Json(name = "editor_role") val role: String?,
  @Json(name = "magazine") val ourMagazine: OurMagazine?,
) : Serializable {

  fun generate(): Magazine {
    return Magazine().apply {
      key = ourMagazine?.key
      name = ourMagazine?.name
      description = ourMagazine?.description
      price = ourMagazine?.price
      message = ourMagazine?.message
      status = ourMagazine?.status
      noteCount = ourMagazine?.noteCount
      createdAt = ourMagazine?.createdAt
      isSubscribable = ourMagazine?.isSubscribable
      isJointlyManaged = ourMagazine?.isJointlyManaged
      purchaseCount = ourMagazine?.purchaseCount
      followerCount = ourMagazine?.followerCount
      subscriberCount = ourMagazine?.subscriberCount
      // run executes only when a cover exists, so without one coverLandscapeSp and coverKey keep
      // whatever Magazine() sets them to.
      ourMagazine?.cover?.run {
        coverLandscapeSp = url
        coverKey = key
      }
    }
  }

  fun isAdmin(): Boolean =
    MagazineEditorRole.find(role ?: "") == MagazineEditorRole.ADMIN

  fun isMember(): Boolean =
    MagazineEditorRole.find(role ?: "") == MagazineEditorRole.MEMBER

  fun isRoot(): Boolean =
    MagazineEditorRole.find(role ?: "") == MagazineEditorRole.ROOT
}
