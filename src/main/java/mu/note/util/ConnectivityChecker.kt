package mu.note.util

/** The network states an error message is chosen by. */
object ConnectivityChecker {
    /**
     * The states an error message can be chosen by.
     */
    enum class Status { ERROR, OFFLINE, WIFI, CELLULAR, UNKNOWN_NETWORK }
}
