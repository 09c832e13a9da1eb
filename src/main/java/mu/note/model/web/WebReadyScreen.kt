/*
 * Lists two screens keyed by their lowercased names; find needs an exact key match and otherwise
 * returns null.
 */
package mu.note.model.web

enum class WebReadyScreen {

    PURCHASE_HISTORY,
    FEE;

    val key: String
        get() = this.name.lowercase()

    companion object {
        fun find(screen: String): WebReadyScreen? {
            for (x in values()) {
                if (x.key == screen) return x
            }
            return null
        }
    }
}
