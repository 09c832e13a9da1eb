/*
 * Carries the url name, content key and kind used to open purchased content.
 */
package mu.note.model.purchase

data class PurchaseContentOpenResponse(
    val urlName: String,
    val purchaseContentKey: String,
    val purchaseKind: PurchaseKind,
)
