package mu.note.model.note

/** An action asked for by a note URL's `action` query parameter. */
enum class NoteActionType(val value: String) {
    LIKE("like");

    companion object {
        /**
         * The match is exact and case-sensitive: "like" gives LIKE, while "Like" gives null.
         */
        fun find(value: String): NoteActionType? = values().find { it.value == value }
    }
}
