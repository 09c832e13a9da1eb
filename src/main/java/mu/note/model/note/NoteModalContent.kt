/*
 * Maps a modal identifier string to its constant; find returns null when no constant's value
 * matches.
 */
package mu.note.model.note

enum class NoteModalContent(val value: String) {
    LIKE_MODAL("liker_modal");

    companion object {
        @Suppress("ComplexMethod")
        fun find(value: String): NoteModalContent? = values().find { it.value == value }
    }
}
