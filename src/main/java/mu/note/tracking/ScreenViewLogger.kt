package mu.note.tracking

/** The screen being shown and the one before it, kept as activities resume. */
object ScreenViewLogger {
    /**
     * Null until assigned; lastActivityName holds the screen before this one.
     */
    var currentActivityName: String? = null
    var lastActivityName: String? = null
}
