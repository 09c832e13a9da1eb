/*
 * Lists five hast node kinds and finds one by exact match against its lowercased name.
 */
package mu.note.model.wordWarning

/**
 * A enum representing Hast types
 */
enum class HastType {
    ROOT, TEXT, COMMENT, ELEMENT, DOCTYPE;

    private fun type() = name.lowercase()

    companion object {
        fun find(type: String) = entries.find { it.type() == type }
    }
}
