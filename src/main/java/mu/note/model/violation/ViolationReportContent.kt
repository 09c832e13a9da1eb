/*
 * Lists reportable content kinds by their string names; find returns the entry whose name matches
 * exactly, or null.
 */
package mu.note.model.violation

enum class ViolationReportContent(val content: String) {
    NOTE("Note"),
    USER("User"),
    BOARD_POST("BoardPost"),
    MAGAZINE("Magazine"),
    COMMENT("Comment"),
    HASHTAG("Hashtag"),
    ;

    companion object {
        fun find(contentType: String): ViolationReportContent? {
            return values().find { it.content == contentType }
        }
    }
}
