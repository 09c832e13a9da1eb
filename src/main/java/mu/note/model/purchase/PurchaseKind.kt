/*
 * find matches a lowercase string such as "magazine_subscribe" to its kind. It is case-sensitive
 * and returns null when no kind matches.
 */
package mu.note.model.purchase

enum class PurchaseKind {
    NOTE, SUPPORT, MAGAZINE, MAGAZINE_SUBSCRIBE;

    private fun kind(): String = name.lowercase()

    companion object {
        fun find(kind: String): PurchaseKind? = values().find { it.kind() == kind }
    }
}
