/*
 * Holds two mutable UUID strings in companion fields that any code in the process can read or
 * replace.
 */
package mu.note.tracking

abstract class ActionLogUUIDLogger {
    companion object {
        var lastUuid: String = ""
        var currentUuid: String = ""
    }
}
