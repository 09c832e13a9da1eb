/*
 * Groups optional reaction-content lists for magazine, support and note purchases. Each list is
 * mapped from its own JSON key.
 */
package mu.note.model.reaction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PurchaseReaction(
    @Json(name = "purchase_magazine")
    val purchaseMagazineTextList: List<ReactionContent>?,
    @Json(name = "purchase_support")
    val purchaseSupportTextList: List<ReactionContent>?,
    @Json(name = "purchase_note")
    val purchaseNoteTextList: List<ReactionContent>?,
) : Serializable
