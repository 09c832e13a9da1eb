/*
 * Maps status strings to constants; the get operator returns UNKNOWN instead of null when nothing
 * matches, so NoteStatus["x"] is never null.
 */
package mu.note.model.note

enum class NoteStatus(val type: String) {
    UNKNOWN(""),
    DRAFT("draft"),
    PUBLISHED("published"),
    RESERVED("reserved"),
    FROZEN("frozen"),
    PRIVATE("private");

    companion object {
        @Suppress("ComplexMethod")
        operator fun get(type: String) = values().find { it.type == type } ?: UNKNOWN
    }
}
