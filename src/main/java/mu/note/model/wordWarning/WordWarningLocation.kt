/*
 * Lists where a word warning can appear; key() gives the lowercase name, for example
 * "note_detail".
 */
package mu.note.model.wordWarning

import java.util.Locale

enum class WordWarningLocation {
    SEARCH,
    NOTE_DETAIL
    ;
    fun key(): String { return name.lowercase(Locale.ROOT) }
}
