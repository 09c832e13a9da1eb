/*
 * Matches a contest's state string exactly, case included; find returns null for null or any
 * unlisted string.
 */
package mu.note.model.contest

enum class ContestState(val state: String) {
    READY("ready"),
    OPENED("opened"),
    CLOSED("closed"),
    FINISHED("finished");

    companion object {
        fun find(state: String?): ContestState? {
            return values().find { it.state == state }
        }
    }
}
