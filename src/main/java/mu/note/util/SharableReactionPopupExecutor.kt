package mu.note.util

import mu.note.model.note.Note

/** The note being shared, whose reaction popup shows when the user comes back from sharing it. */
object SharableReactionPopupExecutor {
    var targetNote: Note? = null

    /** Set once the share went out (the chooser reported the app picked). */
    var isShowable = false

    /**
     * Resets the flag when a new note is set, so a flag left from an earlier share cannot show
     * this note's popup.
     */
    fun prepare(note: Note) {
        targetNote = note
        isShowable = false
    }

    // The names the share callbacks use.
}
