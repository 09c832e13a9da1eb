/*
 * Lists report sources by their lowercase snake_case strings.
 */
package mu.note.model.violation

enum class ViolationReportSource(val source: String) {
    CREATOR_PROFILE("creator_profile"),
    NOTE_DETAIL("note_detail"),
    OTHERS_RELATED_NOTE("others_related_note"),
    BOARD_POST("board_post"),
    MAGAZINE_DETAIL("magazine_detail"),
    COMMENT("comment"),
    TIMELINE("timeline"),
    INTEREST_NOTE("interest_note"),
    ;

    companion object {
        /**
         * Linear scan over values(); an unknown or differently cased string, such as "Timeline",
         * returns null.
         */
        fun find(source: String): ViolationReportSource? {
            return values().find { it.source == source }
        }
    }
}
