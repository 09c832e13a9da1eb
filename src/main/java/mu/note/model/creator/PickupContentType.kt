/*
 * Tells whether a PickupContentModel carries a magazine or a custom link.
 */
package mu.note.model.creator

enum class PickupContentType {
    MAGAZINE,
    CUSTOM_LINK,
}
