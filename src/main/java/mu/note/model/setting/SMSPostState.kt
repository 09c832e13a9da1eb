/*
 * Enumerates three result states: success, needs verification, or error.
 */
package mu.note.model.setting

enum class SMSPostState {
    SUCCESS,
    NEEDS_VERIFY,
    ERROR,
}
