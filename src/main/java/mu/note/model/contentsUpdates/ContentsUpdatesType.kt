/*
 * Lists the known type strings. OTHERS, whose value is empty, covers unmatched types.
 */
package mu.note.model.contentsUpdates

enum class ContentsUpdatesType(val value: String) {
    USER("User"),
    MAGAZINE("Magazine"),
    MEMBERSHIP("Circle"),
    OTHERS("")
}
